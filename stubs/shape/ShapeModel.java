// Stand-in for Material Components' ShapeAppearanceModel: the corner size of a shape.
package shape;

public class ShapeModel {
    public final float cornerSize;

    public ShapeModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
