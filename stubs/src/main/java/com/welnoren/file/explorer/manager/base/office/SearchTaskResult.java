// Stand-in for MuPDF viewer's SearchTaskResult (the last text-search hit), which comes with the
// native MuPDF renderer that can't be had here. The stand-in viewer has no text search, so this
// only holds the value the activity sets.
package com.welnoren.file.explorer.manager.base.office;

public class SearchTaskResult {
    private static SearchTaskResult singleton;

    public final String txt;
    public final int pageNumber;

    public SearchTaskResult(String txt, int pageNumber) {
        this.txt = txt;
        this.pageNumber = pageNumber;
    }

    public static SearchTaskResult get() {
        return singleton;
    }

    public static void set(SearchTaskResult result) {
        singleton = result;
    }
}
