/*
 * Receives the outcome of a file operation: a done result flag, an existing-file clash, an invalid
 * name, or a launchSAF request for one or two files.
 */
package com.welnoren.file.explorer.manager.base.model;

public interface ErrorCallBackKotlin {
	void done(HomeSubListDto file, boolean result);

	void exists(HomeSubListDto file);

	void invalidName(HomeSubListDto file);

	void launchSAF(HomeSubListDto file);

	void launchSAF(HomeSubListDto file, HomeSubListDto otherFile);
}
