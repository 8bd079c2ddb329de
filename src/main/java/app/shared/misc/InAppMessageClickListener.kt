package app.shared.misc

import android.content.Intent
import android.net.Uri
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.welnoren.file.explorer.manager.MyApp

/** A tap on an in-app message's button opens the button's link; a button with no link does nothing. */
class InAppMessageClickListener : FirebaseInAppMessagingClickListener {
    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        val url = action.actionUrl
        if (url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            MyApp.context().startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
