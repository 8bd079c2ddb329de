package app.misc

/** File extensions by the highlighting SyntaxHighlighter gives them. */
object LanguageLists {
    /** Programming languages: keywords, numbers, strings and comments. */
    val keywordLanguages: Array<String> = arrayOf(
        "java", "kt", "kts", "js", "ts", "c", "h", "cpp", "hpp", "cs", "go", "swift", "dart",
        "php", "py", "lua", "rb", "sh", "groovy", "gradle", "scala", "rs", "m"
    )

    /** SQL: keywords, symbols and strings. */
    val sqlLanguages: Array<String> = arrayOf("sql", "sqlite")

    /** Settings-like text: numbers, strings, '#' comments and links, no keywords. */
    val generalLanguages: Array<String> = arrayOf(
        "txt", "md", "ini", "cfg", "prop", "properties", "log", "csv", "yml", "yaml", "toml", "json"
    )
}
