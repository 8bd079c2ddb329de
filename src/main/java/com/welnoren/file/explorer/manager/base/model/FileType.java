/*
 * Kinds a file can be classed as; the constants carry no data, so only name and declaration order
 * tell them apart.
 */
package com.welnoren.file.explorer.manager.base.model;

public enum FileType {
    TYPE_VIDEO,
    TYPE_IMAGE,
    TYPE_APK,
    TYPE_DOCUMENTS,
    TYPE_COMPRESSED,
    TYPE_AUDIO,
    TYPE_FOLDER,
    TYPE_CERTIFICATE,
    TYPE_CODE,
    TYPE_CONTACT,
    TYPE_EVENTS,
    TYPE_FONT,
    TYPE_PDF,
    TYPE_PPT,
    TYPE_EXCEL,
    TYPE_TEXT,
    TYPE_ENCRYPTED,
    TYPE_GIF,
    TYPE_APPLICATION,
    TYPE_DRIVE,
    TYPE_OTHER

}
