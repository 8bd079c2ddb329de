/*
 * Turns a piece of text into colored spans for syntax highlighting, choosing the set of regular
 * expressions by the file extension given at construction. highlight picks the patterns for that
 * extension and passes each to findMatches, which takes the color for that pattern from the
 * ColorProvider and records every match as a span offset by shift. Spans from each pattern are
 * appended one after another in the order the patterns are applied, so the list is not sorted by
 * position and spans from different patterns may overlap.
 */
package app.misc;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SyntaxHighlighter {

  /**
   * The companion has no members beyond its constructors.
   */
  public static final Companion companion = new Companion((DefaultConstructorMarker)null);
  public final ColorProvider colorProvider;
  /**
   * Compared by substring for htm, xml, css and conf, and by exact equality against the language
   * lists and literal names, so case matters in both.
   */
  public final String fileExtension;

  public SyntaxHighlighter(ColorProvider colorProvider, String fileExtension) {
    Intrinsics.checkNotNullParameter(colorProvider, "colorProvider");
    Intrinsics.checkNotNullParameter(fileExtension, "fileExtension");
    this.colorProvider = colorProvider;
    this.fileExtension = fileExtension;
  }

  /**
   * Color selection compares the pattern against the shared Patterns instances; since Pattern does
   * not override equals this is an identity test, so a freshly compiled regex with the same text
   * falls through to color 0. Keyword and tag patterns share the tag color, attributes and links
   * share the attribute color, and C keywords, symbols and numbers share the symbol color.
   */
  public final List<HighlightSpan> findMatches(Pattern regex, CharSequence text, int shift) {
    int color;
    int highlightColor;
    // Pick the color for the kind of token the pattern matches; unknown patterns get 0
    resolved: {
      // Leaving this block by break unmatched reaches the color-0 assignment; every recognised
      // pattern breaks out of resolved instead, skipping it.
      unmatched: {
            if (!Intrinsics.areEqual(regex, Patterns.INSTANCE.getHTML_TAGS())
                  && !Intrinsics.areEqual(regex, Patterns.INSTANCE.getGENERAL_KEYWORDS())
                  && !Intrinsics.areEqual(regex, Patterns.INSTANCE.getSQL_KEYWORDS())
                  && !Intrinsics.areEqual(regex, Patterns.INSTANCE.getPY_KEYWORDS())
                  && !Intrinsics.areEqual(regex, Patterns.INSTANCE.getLUA_KEYWORDS())) {
                if (!Intrinsics.areEqual(regex, Patterns.INSTANCE.getHTML_ATTRS())
                     && !Intrinsics.areEqual(regex, Patterns.INSTANCE.getCSS_ATTRS())
                     && !Intrinsics.areEqual(regex, Patterns.INSTANCE.getLINK())) {
                  if (Intrinsics.areEqual(regex, Patterns.INSTANCE.getCSS_ATTR_VALUE())) {
                     color = this.colorProvider.getValueColor();
                     break resolved;
                  } else {
                     if (!Intrinsics.areEqual(regex, Patterns.INSTANCE.getXML_COMMENTS())
                           && !Intrinsics.areEqual(regex, Patterns.INSTANCE.getGENERAL_COMMENTS())
                           && !Intrinsics.areEqual(regex, Patterns.INSTANCE.getGENERAL_COMMENTS_NO_SLASH())) {
                        if (Intrinsics.areEqual(regex, Patterns.INSTANCE.getGENERAL_STRINGS())) {
                           color = this.colorProvider.getStringColor();
                           break resolved;
                        }
                        if (Intrinsics.areEqual(regex, Patterns.INSTANCE.getC_KEYWORDS()) || Intrinsics.areEqual(regex, Patterns.INSTANCE.getSYMBOLS()) || Intrinsics.areEqual(regex, Patterns.INSTANCE.getNUMBERS_OR_SYMBOLS())) {
                           color = this.colorProvider.getSymbolColor();
                           break resolved;
                        }

                        if (Intrinsics.areEqual(regex, Patterns.INSTANCE.getPHP_VARIABLES())) {
                           color = this.colorProvider.getVariableColor();
                           break resolved;
                        }
                        break unmatched;
                     }

                     color = this.colorProvider.getCommentColor();
                  }
                  break resolved;
               }

               highlightColor = this.colorProvider.getAttributeColor();
            } else {
               highlightColor = this.colorProvider.getTagColor();
            }

            color = highlightColor;
            break resolved;
         }

         color = 0;
      }

      // Matcher.find resumes after the previous match, so spans from one pattern never overlap
      // each other; overlap only arises between separate calls.
      Matcher matcher = regex.matcher(text);
      List<HighlightSpan> spans = new ArrayList<>();

      while(matcher.find()) {
         // Offsets are shifted into the caller's coordinates: a match at 3..7 with shift 100 gives
         // a span 103..107, end exclusive as Matcher.end is.
         spans.add(new HighlightSpan(color, matcher.start() + shift, matcher.end() + shift));
      }

      return spans;

  }

  /**
   * The checks run in a fixed order, so an extension is handled by the first branch that matches:
   * containing htm or xml wins over css, and only after that are the language lists consulted. For
   * example xhtml goes to the markup branch and scss to the CSS branch.
   */
  public final List<HighlightSpan> highlight(CharSequence textToHighlight, int shift) {
    Intrinsics.checkNotNullParameter(textToHighlight, "textToHighlight");
    List spans = new ArrayList<>();
    // Markup files are handled in the final else branch: tags, attributes, strings, then XML-style
    // comments.
    if (!StringsKt.contains(this.fileExtension, "htm", false) && !StringsKt.contains(this.fileExtension, "xml", false)) {
      // CSS gets attribute names, attribute values, symbols and general comments, with no keyword
      // pass.
      if (StringsKt.contains(this.fileExtension, "css", false)) {
          Pattern pattern = Patterns.INSTANCE.getCSS_ATTRS();
          Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.CSS_ATTRS");
          spans.addAll(findMatches(pattern, textToHighlight, shift));
          pattern = Patterns.INSTANCE.getCSS_ATTR_VALUE();
          Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.CSS_ATTR_VALUE");
          spans.addAll(findMatches(pattern, textToHighlight, shift));
          pattern = Patterns.INSTANCE.getSYMBOLS();
          Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.SYMBOLS");
          spans.addAll(findMatches(pattern, textToHighlight, shift));
          pattern = Patterns.INSTANCE.getGENERAL_COMMENTS();
          Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.GENERAL_COMMENTS");
          spans.addAll(findMatches(pattern, textToHighlight, shift));
      } else {
          Pattern pattern;
          String[] keywordLanguages = LanguageLists.INSTANCE.getKeywordLanguages();
          // Exact membership test; the array is copied into a list on each call just to use
          // contains.
          if (CollectionsKt.listOf(Arrays.copyOf(keywordLanguages, keywordLanguages.length)).contains(this.fileExtension)) {
              String extension = this.fileExtension;
              List<HighlightSpan> keywordSpans;
              // Lua and Python get their own keyword sets; every other keyword language shares the
              // general keyword pattern.
              if (Intrinsics.areEqual(extension, "lua")) {
                  pattern = Patterns.INSTANCE.getLUA_KEYWORDS();
                  Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.LUA_KEYWORDS");
                  keywordSpans = findMatches(pattern, textToHighlight, shift);
              } else if (Intrinsics.areEqual(extension, "py")) {
                  pattern = Patterns.INSTANCE.getPY_KEYWORDS();
                  Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.PY_KEYWORDS");
                  keywordSpans = findMatches(pattern, textToHighlight, shift);
              } else {
                  pattern = Patterns.INSTANCE.getGENERAL_KEYWORDS();
                  Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.GENERAL_KEYWORDS");
                  keywordSpans = findMatches(pattern, textToHighlight, shift);
              }

              spans.addAll(keywordSpans);
              pattern = Patterns.INSTANCE.getNUMBERS_OR_SYMBOLS();
              Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.NUMBERS_OR_SYMBOLS");
              spans.addAll(findMatches(pattern, textToHighlight, shift));
              pattern = Patterns.INSTANCE.getGENERAL_STRINGS();
              Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.GENERAL_STRINGS");
              spans.addAll(findMatches(pattern, textToHighlight, shift));
              pattern = Patterns.INSTANCE.getGENERAL_COMMENTS();
              Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.GENERAL_COMMENTS");
              spans.addAll(findMatches(pattern, textToHighlight, shift));
              // Only the exact extension php adds the variable pattern, after the comment spans.
              if (Intrinsics.areEqual(this.fileExtension, "php")) {
                 pattern = Patterns.INSTANCE.getPHP_VARIABLES();
                 Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.PHP_VARIABLES");
                 spans.addAll(findMatches(pattern, textToHighlight, shift));
              }
          } else {
            String[] sqlLanguages = LanguageLists.INSTANCE.getSqlLanguages();
            // Extensions in the SQL list skip this whole block and go to the SQL else branch
            // below.
            if (!CollectionsKt.listOf(Arrays.copyOf(sqlLanguages, sqlLanguages.length)).contains(this.fileExtension)) {
              String[] generalLanguages = LanguageLists.INSTANCE.getGeneralLanguages();
              // General keywords are added only when the extension is in neither list, so
              // general-list extensions get no keyword spans at all.
              if (!CollectionsKt.listOf(Arrays.copyOf(generalLanguages, generalLanguages.length)).contains(this.fileExtension)) {
                 pattern = Patterns.INSTANCE.getGENERAL_KEYWORDS();
                 Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.GENERAL_KEYWORDS");
                 spans.addAll(findMatches(pattern, textToHighlight, shift));
              }

              pattern = Patterns.INSTANCE.getNUMBERS_OR_SYMBOLS();
              Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.NUMBERS_OR_SYMBOLS");
              spans.addAll(findMatches(pattern, textToHighlight, shift));
              pattern = Patterns.INSTANCE.getGENERAL_STRINGS();
              Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.GENERAL_STRINGS");
              spans.addAll(findMatches(pattern, textToHighlight, shift));
              String[] commentLanguages;
              // The no-slash comment pattern is used for prop, anything containing conf such as
              // config, and general-list extensions; everything else gets the general comment
              // pattern.
              if (Intrinsics.areEqual(this.fileExtension, "prop")
                    || StringsKt.contains(this.fileExtension, "conf", false)
                    || CollectionsKt.listOf(Arrays.copyOf(commentLanguages = LanguageLists.INSTANCE.getGeneralLanguages(), commentLanguages.length)).contains(this.fileExtension)) {
                 pattern = Patterns.INSTANCE.getGENERAL_COMMENTS_NO_SLASH();
                 Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.GENERAL_COMMENTS_NO_SLASH");
                 spans.addAll(findMatches(pattern, textToHighlight, shift));
              } else {
                 pattern = Patterns.INSTANCE.getGENERAL_COMMENTS();
                 Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.GENERAL_COMMENTS");
                 spans.addAll(findMatches(pattern, textToHighlight, shift));
              }

              // Links are matched only for general-list extensions, the same list that selected
              // the no-slash comments.
              String[] linkLanguages = LanguageLists.INSTANCE.getGeneralLanguages();
              if (CollectionsKt.listOf(Arrays.copyOf(linkLanguages, linkLanguages.length)).contains(this.fileExtension)) {
                 pattern = Patterns.INSTANCE.getLINK();
                 Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.LINK");
                 spans.addAll(findMatches(pattern, textToHighlight, shift));
              }
            } else {
              // SQL gets symbols rather than numbers-or-symbols, and its keywords are added last.
              pattern = Patterns.INSTANCE.getSYMBOLS();
              Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.SYMBOLS");
              spans.addAll(this.findMatches(pattern, textToHighlight, shift));
              pattern = Patterns.INSTANCE.getGENERAL_STRINGS();
              Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.GENERAL_STRINGS");
              spans.addAll(this.findMatches(pattern, textToHighlight, shift));
              pattern = Patterns.INSTANCE.getSQL_KEYWORDS();
              Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.SQL_KEYWORDS");
              spans.addAll(findMatches(pattern, textToHighlight, shift));
            }
          }
      }
    } else {
      Pattern pattern = Patterns.INSTANCE.getHTML_TAGS();
      Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.HTML_TAGS");
      spans.addAll(findMatches(pattern, textToHighlight, shift));
      pattern = Patterns.INSTANCE.getHTML_ATTRS();
      Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.HTML_ATTRS");
      spans.addAll(findMatches(pattern, textToHighlight, shift));
      pattern = Patterns.INSTANCE.getGENERAL_STRINGS();
      Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.GENERAL_STRINGS");
      spans.addAll(findMatches(pattern, textToHighlight, shift));
      pattern = Patterns.INSTANCE.getXML_COMMENTS();
      Intrinsics.checkNotNullExpressionValue(pattern, "Patterns.XML_COMMENTS");
      spans.addAll(findMatches(pattern, textToHighlight, shift));
    }

    // An extension found in no list and matching no substring still gets general keywords, numbers
    // or symbols, strings and general comments; an empty text yields an empty list.
    return spans;
  }

   public static final class Companion {
      public Companion() {}

      /**
       * Marker-taking constructor that simply delegates to the no-argument one; the marker is not
       * used.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
