/*
 * Stages and outcomes of an export, with separate music and channel errors and a NONE value.
 */
package app.editor;

public enum ExportStatus {
    READY,
    EXPORTING,
    SUCCESS,
    ERROR,
    ERROR_MUSIC,
    ERROR_CHANNEL,
    NONE
}
