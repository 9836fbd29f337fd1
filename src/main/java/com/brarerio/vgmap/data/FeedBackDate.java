/*
 * Serializable holder for one feedback entry's type, description, phone, photos and the local
 * files to upload.
 */
package com.brarerio.vgmap.data;

import java.io.File;
import java.io.Serializable;

public class FeedBackDate implements Serializable{
    public String type;
    public String description;
    public String phone;
    public String photos;

    public File[] files;
}
