/*
 * A shared progress callback that ignores every message, for callers that do not display scan
 * updates.
 */
package com.welnoren.file.explorer.manager.feature.analyze

     object NoOpCallback : (String) -> Unit {
          override fun invoke(p1: String) {
               // Do nothing
          }
     }
