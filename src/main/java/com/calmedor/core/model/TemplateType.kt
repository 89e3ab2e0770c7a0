package com.calmedor.core.model

/**
 * The text template groups; each has its list in assets/template_text.
 */
enum class TemplateType {
    BUBBLE,
    SOCIAL,
    NOTE,
    PAPER
}
