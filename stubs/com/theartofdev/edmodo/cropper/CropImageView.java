// Stand-in for the cropper's view, for its guidelines mode only.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        ON
    }
}
