// Stand-in for Dhaval2404 ImagePicker's ImageProvider (which source the picker offers).
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY, CAMERA, BOTH
}
