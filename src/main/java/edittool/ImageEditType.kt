package edittool

/**
 * The photo editor's tool types, as ToolItemModelEditImage stores them by name. The first commit
 * names no constant, and nothing creates a ToolItemModelEditImage yet, so none is listed here.
 */
enum class ImageEditType
