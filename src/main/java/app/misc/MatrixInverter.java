package app.misc;

/**
 * Holds the basis rows built from field and matrix and their inverse, both computed once in the
 * constructor.
 */
public class MatrixInverter {
    public FieldPolynomial[] basis;
    public FieldPolynomial[] inverse;
    public GaloisField field;
    public FieldPolynomial matrix;

    /*
     * Builds the basis rows from the given field and polynomial, then inverts them.
     *
     * @param field mathematical field
     *
     * @param matrix polynomial whose degree gives the size
     */
    public MatrixInverter(GaloisField field, FieldPolynomial matrix) {
        this.field = field;
        this.matrix = matrix;
        // Must run before invertMatrix, which reads basis.
        this.initBasis();
        this.invertMatrix();
    }

    /**
     * Inverts the rows held in this class by Gauss-Jordan elimination.
     *
     * @throws ArithmeticException if matrix is not invertible
     */
    public final void invertMatrix() {
        int size = matrix.degree();
        // working copy of the basis rows
        FieldPolynomial[] matrixClone = new FieldPolynomial[size];
        /* first initialize matrices */
        for (int j = size - 1; j >= 0; j--) {
            matrixClone[j] = new FieldPolynomial(basis[j]);
        }
        /* top matrix is the identity matrix */
        inverse = new FieldPolynomial[size];
        for (int j = size - 1; j >= 0; j--) {
            inverse[j] = new FieldPolynomial(field, j);
        }
        for (int i = 0; i < size; i++) {
            // Only rows below i are searched; rows above already hold their pivots in earlier
            // columns.
            if (matrixClone[i].coefficient(i) == 0) { // swap lines
                boolean swapped = false;
                for (int j = i + 1; j < size; j++) {
                    if (matrixClone[j].coefficient(i) != 0) {
                        swapRows(matrixClone, i, j);
                        swapRows(inverse, i, j);
                        // Setting j to size stops the search at the first row with a nonzero entry
                        // in column i.
                        j = size;
                        swapped = true;
                    }
                }
                if (!swapped) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            /* divide by pivot */
            int divisor = matrixClone[i].coefficient(i);
            // The swap above guarantees divisor is nonzero here.
            int divisorInv = field.inverse(divisor);
            matrixClone[i].multiplyInPlace(divisorInv);
            inverse[i].multiplyInPlace(divisorInv);
            /* subtract from other lines */
            for (int j = 0; j < size; j++) {
                if (j != i) {
                    /* get factor */
                    int factor = matrixClone[j].coefficient(i);
                    if (factor != 0) {
                        /* subtract line i factor times from line j */
                        FieldPolynomial li = matrixClone[i].multiply(factor);
                        FieldPolynomial ui = inverse[i].multiply(factor);
                        matrixClone[j].addInPlace(li);
                        inverse[j].addInPlace(ui);
                    }
                }
            }
        }
    }

    /**
     * Swap two rows of a matrix
     *
     * @param matrix the matrix
     * @param i      first row index
     * @param j      second row index
     */
    public static void swapRows(FieldPolynomial[] matrix, int i, int j) {
        FieldPolynomial rowi = matrix[i];
        matrix[i] = matrix[j];
        matrix[j] = rowi;
    }

    /**
     * Initializes the basis rows
     */
    public final void initBasis() {
        int column = matrix.degree();
        basis = new FieldPolynomial[column];
        /* build monomials */
        for (int j = 0; j < column / 2; j++) {
            int[] temp = new int[2 * j + 1];
            temp[2 * j] = 1;
            basis[j] = new FieldPolynomial(field, temp);
        }
        // Only rows from column/2 on are reduced modulo matrix; below that 2j is already under the
        // degree.
        for (int j = column / 2; j < column; j++) {
            int[] temp = new int[2 * j + 1];
            temp[2 * j] = 1;
            FieldPolynomial pol = new FieldPolynomial(field, temp);
            /* reduce them */
            basis[j] = pol.mod(matrix);
        }
    }

    /**
     * Getter for inverse matrix
     *
     * @return the inverse rows
     */
    public FieldPolynomial[] getInverse() {
        return inverse;
    }
}
