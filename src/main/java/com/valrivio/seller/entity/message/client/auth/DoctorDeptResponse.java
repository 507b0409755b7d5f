/*
 * Carries a list of DoctorDeptCatalog entries back as a response message; the list is stored and
 * returned by reference, so no copy is made on set or get.
 */
package com.valrivio.seller.entity.message.client.auth;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.DoctorDeptCatalog;

import java.util.List;

/**
 * 医生科目回应类
 */
public class DoctorDeptResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private List<DoctorDeptCatalog> doctorDeptList;

    public List<DoctorDeptCatalog> getDoctorDeptList() {
        return doctorDeptList;
    }

    public void setDoctorDeptList(List<DoctorDeptCatalog> doctorDeptList) {
        this.doctorDeptList = doctorDeptList;
    }
}
