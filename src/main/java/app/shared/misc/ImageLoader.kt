package app.shared.misc

import android.os.Handler
import android.os.Looper

/**
 * The application's image-loader client, built once by MyApp and handed out by getImageLoader().
 * Results are delivered on the handler the builder was given (the main thread by default).
 */
class ImageLoader private constructor() {

    class Client internal constructor(val handler: Handler)

    class Builder {
        private var handler: Handler? = null

        /** Delivers on the main thread unless handler() names another. */
        fun useDefaults(): Builder {
            if (handler == null) handler = Handler(Looper.getMainLooper())
            return this
        }

        fun handler(handler: Handler): Builder {
            this.handler = handler
            return this
        }

        fun build(): Client = Client(handler ?: Handler(Looper.getMainLooper()))
    }
}
