// Stand-in for Material Components' Shapeable: a drawable whose shape can be set.
package shape;

public interface ShapeLayer {
    void setShapeAppearanceModel(ShapeModel shapeModel);
}
