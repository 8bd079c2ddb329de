package app.misc;

import android.graphics.BitmapFactory;
import android.support.v4.media.MediaDescriptionCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class MediaItemFactory {
    /**
     * Create a MediaDescriptionCompat object.
     *
     * @param id          Media id
     * @param title       Media title
     * @param imageId     Image id
     * @param subTitle    Media sub title
     * @param imageBuffer Media image buffur
     * @return MediaDescriptionCompat object
     */
    public static MediaDescriptionCompat createMediaDescription(
        long id,
        String title,
        long imageId,
        String subTitle,
        byte[] imageBuffer
    ) {
        // Delegates unchanged to buildMediaDescription.
        return buildMediaDescription(id, title, imageId, subTitle, imageBuffer);
    }

    public static MediaDescriptionCompat buildMediaDescription(
        long id,
        String title,
        long imageId,
        String subTitle,
        byte[] imageBuffer
    ) {
        // Using a builder pattern:
        MediaDescriptionCompat.Builder itemBuilder = new MediaDescriptionCompat.Builder()
                .setMediaId(new MediaIdBuilder("9", String.valueOf(id), null).build())
                .setTitle(title)
                .setSubtitle(subTitle);

        try {
            // A null buffer makes the decode throw, so the icon URI from imageId is used instead.
            // An undecodable buffer gives a null bitmap without throwing, so no icon URI is set.
            itemBuilder.setIconBitmap(BitmapFactory.decodeByteArray(
                    imageBuffer, 0, imageBuffer == null ? 0 : imageBuffer.length
            ));
        } catch (Exception e) {
            itemBuilder.setIconUri(Platform.INSTANCE.resolveIconUri(imageId));
        }

        // Create the actual media description object:
        MediaDescriptionCompat item = itemBuilder.build();
        Intrinsics.checkNotNullExpressionValue(item, "item.build()");

        return item;
    }

    public static int normalizeIndex(int index) {
        return reduceModThousand(index);
    }

    /**
     * Uses repeated subtraction, so 2345 gives 345 and 1000 gives 0. Negative values come back
     * unchanged.
     */
    public static int reduceModThousand(int value) {
        int result = value;
        while (result >= 1_000) {
            result -= 1_000;
        }
        return result;
    }
}
