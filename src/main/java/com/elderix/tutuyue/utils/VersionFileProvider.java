/*
 * Subclass of FileProvider that adds no behaviour of its own.
 */
package com.elderix.tutuyue.utils;

import androidx.core.content.FileProvider;

public class VersionFileProvider extends FileProvider {
}
