// Stand-in for material-dialogs 0.9 (com.afollestad.material-dialogs:core): the dialog's buttons.
// The served 0.9 jar needs the old Android support library, which Maven Central does not serve.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
