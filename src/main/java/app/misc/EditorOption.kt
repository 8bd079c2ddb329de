package app.misc

/** An editor setting that NewTextEditorActivity applies again after it changed. */
enum class EditorOption {
    ENCODING, FONT_SIZE, MONOSPACE, SYNTAX, LINE_NUMERS, WRAP_CONTENT, READ_ONLY, ACCESSORY_VIEW
}
