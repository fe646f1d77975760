/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package com.bravivo.tuyida.data.db;

public class SearchHistoryDBHelper {
}
