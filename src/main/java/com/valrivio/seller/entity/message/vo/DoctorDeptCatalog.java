/*
 * A doctor's department, holding only its name behind a getter.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 医生科室
 */
public class DoctorDeptCatalog implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }
}
