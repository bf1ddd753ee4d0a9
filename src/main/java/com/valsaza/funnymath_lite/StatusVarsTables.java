package com.valsaza.funnymath_lite;

/**
 * The tables view's state. ViewTables keeps one, and nothing is stored in it yet.
 */
public class StatusVarsTables {
}
