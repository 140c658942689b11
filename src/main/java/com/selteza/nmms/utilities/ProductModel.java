/*
 * Serializable type whose constructor accepts five strings but keeps none.
 */
package com.selteza.nmms.utilities;

import java.io.Serializable;

public class ProductModel implements Serializable {

    public ProductModel(String name, String desc, String image, String price, String quantity) {
    }
}
