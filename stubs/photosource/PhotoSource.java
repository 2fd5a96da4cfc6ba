// Stand-in for Dhaval2404 ImagePicker's ImageProvider (which source the picker offers).
package photosource;

public enum PhotoSource {
    GALLERY, CAMERA, BOTH
}
