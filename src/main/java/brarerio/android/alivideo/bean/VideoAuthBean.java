/*
 * Declares an empty class with no fields or methods.
 */
package brarerio.android.alivideo.bean;

public class VideoAuthBean {
}
