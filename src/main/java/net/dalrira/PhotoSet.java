/*
 * Serializable holder for twelve photo FieldBundle slots and one caption, all public fields read
 * and written directly with no accessors or checks.
 */
package net.dalrira;

import java.io.Serializable;

import net.welvelix.parser.FieldBundle;

public class PhotoSet implements Serializable {
    public FieldBundle photo1;
    public FieldBundle photo2;
    public FieldBundle photo3;
    public FieldBundle photo4;
    public FieldBundle photo5;
    public FieldBundle photo6;
    public FieldBundle photo7;
    public FieldBundle photo8;
    public FieldBundle photo9;
    public FieldBundle photo10;
    public FieldBundle photo11;
    public FieldBundle photo12;
    public String caption;
}
