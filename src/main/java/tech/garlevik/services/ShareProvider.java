/*
 * Adds nothing to FileProvider, so it serves files exactly as FileProvider does.
 */
package tech.garlevik.services;

import androidx.core.content.FileProvider;

public class ShareProvider extends FileProvider {
}
