/*
 * Each pattern is compiled once, when the object is first used, and shared by every caller.
 */
package app.misc

import java.util.regex.Pattern

/** The regular expressions SyntaxHighlighter colours text with; it tells them apart by identity. */
object Patterns {
    /**
     * Matches an opening "<" with an optional slash and the tag name, or a closing "/>" or ">" on
     * its own; attributes are left to HTML_ATTRS.
     */
    val HTML_TAGS: Pattern = Pattern.compile("<\\s*/?\\s*[A-Za-z][\\w:.-]*|/?>")
    /**
     * Attribute names followed by "="; the lookahead leaves the "=" itself unmatched.
     */
    val HTML_ATTRS: Pattern = Pattern.compile("\\b[A-Za-z_:][\\w:.-]*(?=\\s*=)")
    val GENERAL_KEYWORDS: Pattern = Pattern.compile(
        "\\b(abstract|and|as|break|case|catch|class|const|continue|def|default|do|else|enum|" +
            "export|extends|false|final|finally|for|fun|function|if|implements|import|in|" +
            "interface|is|let|new|not|null|object|or|override|package|private|protected|public|" +
            "return|static|super|switch|this|throw|throws|true|try|typeof|val|var|void|when|while|yield)\\b"
    )
    /**
     * CASE_INSENSITIVE, so "select" matches as well as "SELECT".
     */
    val SQL_KEYWORDS: Pattern = Pattern.compile(
        "\\b(SELECT|FROM|WHERE|INSERT|INTO|VALUES|UPDATE|SET|DELETE|CREATE|TABLE|DROP|ALTER|" +
            "INDEX|VIEW|JOIN|LEFT|RIGHT|INNER|OUTER|ON|AND|OR|NOT|NULL|IS|IN|AS|ORDER|BY|GROUP|" +
            "HAVING|LIMIT|OFFSET|PRIMARY|KEY|FOREIGN|REFERENCES|DISTINCT|UNION|INTEGER|TEXT|REAL|BLOB)\\b",
        Pattern.CASE_INSENSITIVE
    )
    val PY_KEYWORDS: Pattern = Pattern.compile(
        "\\b(and|as|assert|async|await|break|class|continue|def|del|elif|else|except|False|" +
            "finally|for|from|global|if|import|in|is|lambda|None|nonlocal|not|or|pass|raise|" +
            "return|True|try|while|with|yield|self)\\b"
    )
    val LUA_KEYWORDS: Pattern = Pattern.compile(
        "\\b(and|break|do|else|elseif|end|false|for|function|goto|if|in|local|nil|not|or|" +
            "repeat|return|then|true|until|while)\\b"
    )
    /**
     * Also matches preprocessor directives such as "#include".
     */
    val C_KEYWORDS: Pattern = Pattern.compile(
        "\\b(auto|char|double|float|int|long|short|signed|unsigned|struct|union|typedef|" +
            "sizeof|volatile|register|extern|inline)\\b|#\\s*\\w+"
    )
    val CSS_ATTRS: Pattern = Pattern.compile("[\\w-]+(?=\\s*:)")
    /**
     * The value between ":" and ";", excluding both characters; a value without a trailing ";" is
     * not matched.
     */
    val CSS_ATTR_VALUE: Pattern = Pattern.compile("(?<=:)[^;{}]+(?=;)")
    val LINK: Pattern = Pattern.compile("\\b(https?|ftp)://[^\\s\"'<>]+")
    val XML_COMMENTS: Pattern = Pattern.compile("<!--.*?-->", Pattern.DOTALL)
    /**
     * DOTALL lets block comments span lines, while "//" and "#" comments stop at the newline.
     */
    val GENERAL_COMMENTS: Pattern = Pattern.compile("/\\*.*?\\*/|//[^\\n]*|#[^\\n]*", Pattern.DOTALL)
    /**
     * Multiline mode: a line whose first non-blank character is "#", ";" or "!" is a comment, up
     * to the end of the line.
     */
    val GENERAL_COMMENTS_NO_SLASH: Pattern = Pattern.compile("(?m)^\\s*[#;!][^\\n]*")
    /**
     * Double- or single-quoted strings with backslash escapes, never running past a newline.
     */
    val GENERAL_STRINGS: Pattern = Pattern.compile("\"(?:\\\\.|[^\"\\\\\\n])*\"|'(?:\\\\.|[^'\\\\\\n])*'")
    val SYMBOLS: Pattern = Pattern.compile("[!%&*+\\-/<=>?^|~:;,.(){}\\[\\]]")
    /**
     * An integer or decimal number, or a single symbol character.
     */
    val NUMBERS_OR_SYMBOLS: Pattern =
        Pattern.compile("\\b\\d+(?:\\.\\d+)?\\b|[!%&*+\\-/<=>?^|~:;,.(){}\\[\\]]")
    val PHP_VARIABLES: Pattern = Pattern.compile("\\$[A-Za-z_]\\w*")
}
