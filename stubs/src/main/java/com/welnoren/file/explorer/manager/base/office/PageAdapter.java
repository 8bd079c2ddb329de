// Stand-in for MuPDF viewer's PageAdapter (one view per document page), which comes with the native
// MuPDF renderer that can't be had here. A page is drawn with Android's PdfRenderer where the
// platform can; where it can't, the page view shows its number.
package com.welnoren.file.explorer.manager.base.office;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Unlike MuPDF's adapter, which reuses convertView, getView ignores it and renders the page again
 * into a new view on every call. The PDF is read from core.getPath() or, when that is null, from
 * core.getBytes() written to one cache file that every call shares. Any failure, a page index out
 * of range among them, shows the label instead.
 */
public class PageAdapter extends BaseAdapter {
    private final Context context;
    private final MuPDFCore core;

    public PageAdapter(Context context, MuPDFCore core) {
        this.context = context;
        this.core = core;
    }

    @Override
    public int getCount() {
        return core == null ? 0 : core.countPages();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout page = new FrameLayout(context);
        page.setBackgroundColor(Color.WHITE);
        Bitmap bitmap = render(position, parent == null ? 0 : parent.getWidth());
        if (bitmap != null) {
            ImageView image = new ImageView(context);
            image.setImageBitmap(bitmap);
            image.setAdjustViewBounds(true);
            page.addView(image, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.DKGRAY);
            label.setText(String.format(Locale.ROOT, "%d / %d", position + 1, getCount()));
            page.addView(label, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        page.setTag(position);
        return page;
    }

    private Bitmap render(int position, int width) {
        try {
            File file = core.getPath() != null ? new File(core.getPath()) : bufferFile();
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd);
                 PdfRenderer.Page page = renderer.openPage(position)) {
                int w = width > 0 ? width : page.getWidth();
                int h = Math.max(1, w * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    private File bufferFile() throws Exception {
        File file = new File(context.getCacheDir(), "document-buffer.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(core.getBytes());
        }
        return file;
    }
}
