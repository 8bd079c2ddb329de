/*
 * Distinguishes a normal detail screen from one showing a category's details.
 */
package com.welnoren.file.explorer.manager.base.model;

public enum DetailScreenType {
	TYPE_NORMAL,
	TYPE_CATEGORY_DETAIL;

	DetailScreenType() {
	}

}
