/*
 * An annotation type with no elements, retention or target declared.
 */
package com.bravivo.tuyida.data.type;

public @interface VehicleType {
}
