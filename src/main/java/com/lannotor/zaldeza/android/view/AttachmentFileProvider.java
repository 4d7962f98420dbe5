/*
 * An empty FileProvider subclass, so it can be declared as its own provider.
 */
package com.lannotor.zaldeza.android.view;

import androidx.core.content.FileProvider;

public class AttachmentFileProvider extends FileProvider {

}
