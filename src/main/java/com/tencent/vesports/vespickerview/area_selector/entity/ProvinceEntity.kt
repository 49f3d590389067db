package com.tencent.vesports.vespickerview.area_selector.entity

/**
 * A province of area/pc-code.json with its cities. The picker shows toString(), so it gives the
 * name.
 */
data class ProvinceEntity(val code: String, val name: String, val children: List<CityEntity>) {
    override fun toString() = name
}
