/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package com.lanvevan.garsazo.common;

public interface ActivityController {
}
