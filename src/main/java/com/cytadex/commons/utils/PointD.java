package com.cytadex.commons.utils;

/** A point on a plane, in double precision. */
public final class PointD {

    public final double x;

    public final double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
