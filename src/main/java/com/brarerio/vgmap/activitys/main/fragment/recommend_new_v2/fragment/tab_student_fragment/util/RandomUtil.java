/*
 * Draws a random int in an inclusive range that differs from a given excluded value.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.util;

public class RandomUtil {
    /**
     * 产生一个最小值为min，最大值为max的不同的随机数
     *
     * @param min     产生随机数的最小值
     * @param max     产生随机数的最大值
     * @param random1 如果有一个默认值，传int，否则传0
     */
    public static int getRandomNumber(int min, int max, int random1) {
        // Math.random() lies in [0,1), so with min 1 and max 3 the sum lies in [1,4) and the floor
        // gives 1, 2 or 3.
        int random = (int) Math.floor((Math.random() * (max - min + 1) + min));
        if (random1 == random) {
            // A draw equal to the excluded value is retried by recursion until a different one
            // comes up.
            return getRandomNumber(min, max, random);
        }
        return random;
    }
}
