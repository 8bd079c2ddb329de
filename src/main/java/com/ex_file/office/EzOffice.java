package com.ex_file.office;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import com.exfile.explorer.filemanager.fileexplorer.R;

import org.apache.poi.hslf.extractor.PowerPointExtractor;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.xslf.extractor.XSLFPowerPointExtractor;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Office document engine: reads the text of a .doc / .docx / .ppt / .pptx (Apache POI) or .txt file
 * on a worker thread and shows it in a plain scrolling view. The host supplies the activity and
 * attaches {@link #getView()} in {@link #openFileFinish()}. A file that cannot be read shows a line
 * saying it cannot be opened and reports {@link #error(int)}.
 */
public abstract class EzOffice {
    /** The file type is not one the engine reads. */
    public static final int ERROR_UNSUPPORTED = 1;
    /** The file is missing or could not be parsed. */
    public static final int ERROR_READ = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DocumentView view;

    public abstract Activity getActivity();

    public abstract String getAppName();

    public abstract File getTemporaryDirectory();

    /** Called on the main thread once the document's view is ready to be attached. */
    public abstract void openFileFinish();

    /** Called on the main thread after the view was filled and attached. */
    public void completeLayout() {
    }

    /** The plain view has no pages to change. */
    public boolean isChangePage() {
        return false;
    }

    /** Called on the main thread when the file cannot be shown; the view already says so. */
    public void error(int errorCode) {
    }

    public DocumentView getView() {
        if (view == null) {
            view = new DocumentView(getActivity());
        }
        return view;
    }

    /** Reads the file in the background, then fills the view and hands it to the host. */
    public void openFile(final String path) {
        getView();
        Thread reader = new Thread(() -> {
            String text = null;
            int errorCode = 0;
            try {
                text = readText(path);
                if (text == null) errorCode = ERROR_UNSUPPORTED;
            } catch (Exception | OutOfMemoryError e) {
                errorCode = ERROR_READ;
            }
            final String result = text;
            final int code = errorCode;
            mainHandler.post(() -> showResult(result, code));
        }, "EzOffice-open");
        reader.start();
    }

    private void showResult(String text, int errorCode) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (errorCode == 0) {
            getView().setText(text);
        } else {
            getView().setText(activity.getString(R.string.cannot_open_document));
        }
        openFileFinish();
        if (errorCode == 0) {
            completeLayout();
        } else {
            error(errorCode);
        }
    }

    /** The document's plain text, or null when the extension is not one the engine reads. */
    static String readText(String path) throws Exception {
        File file = new File(path);
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".txt")) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = new FileInputStream(file)) {
            if (name.endsWith(".docx")) {
                try (XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
                    return extractor.getText();
                }
            } else if (name.endsWith(".doc")) {
                try (WordExtractor extractor = new WordExtractor(in)) {
                    return extractor.getText();
                }
            } else if (name.endsWith(".pptx")) {
                try (XSLFPowerPointExtractor extractor = new XSLFPowerPointExtractor(new XMLSlideShow(in))) {
                    return extractor.getText();
                }
            } else if (name.endsWith(".ppt")) {
                try (PowerPointExtractor extractor = new PowerPointExtractor(in)) {
                    return extractor.getText();
                }
            }
        }
        return null;
    }

    /** The document's text in a vertical scroll; the zoom scales the text size. */
    public static final class DocumentView extends ScrollView {
        private static final float BASE_TEXT_SP = 15f;
        private final TextView textView;
        private float zoom = 1.0f;

        public DocumentView(Context context) {
            super(context);
            textView = new TextView(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(pad, pad, pad, pad);
            textView.setTextIsSelectable(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, BASE_TEXT_SP);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        public void setText(CharSequence text) {
            textView.setText(text);
        }

        public CharSequence getText() {
            return textView.getText();
        }

        public float getZoom() {
            return zoom;
        }

        /** Sets the zoom factor; with repaint the view is laid out again at once. */
        public void setZoom(float zoom, boolean repaint) {
            this.zoom = zoom;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, BASE_TEXT_SP * zoom);
            if (repaint) requestLayout();
        }
    }
}
