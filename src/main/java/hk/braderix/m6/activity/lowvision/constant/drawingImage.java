/*
 * Two fixed int sequences: Image_drawing holds six values and Image_timeing holds eleven, both
 * starting and ending with the same two values. The array references are final, but as with any
 * Java array, their elements can still be written.
 */
package hk.braderix.m6.activity.lowvision.constant;

public interface drawingImage {

    int [] Image_drawing = new int []{
            2131231041,
            2131231044,
            2131231045,
            2131231046,
            2131231048,
            2131231043,
    };

    int [] Image_timeing = new int []{
            2131231041,
            2131231044,
            2131231045,
            2131231046,
            2131231047,
            2131231048,
            2131231049,
            2131231050,
            2131231051,
            2131231042,
            2131231043,
    };
}
