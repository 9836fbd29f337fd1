/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.brarerio.vgmap.data;

public class CheckMessageDataSourse {

    public CheckMessageDataSourse(){

    }
}
