package com.tencent.vesports.vespickerview.area_selector.entity

/**
 * A city of area/pc-code.json. The picker shows toString(), so it gives the name.
 */
data class CityEntity(val code: String, val name: String) {
    override fun toString() = name
}
