/*
 * Represents one connection point on a layout widget, such as a side, baseline or centre, and its
 * link to an anchor on another widget. connect checks that the two anchor types may be joined,
 * then stores the target, margin, gone margin, strength and a value in resolvedValue. getMargin
 * later picks which margin applies, based on the visibility of this widget and of the target's
 * widget. reset and a null target both clear the link, and initSolverVariable prepares the solver
 * variable, which is reused across solves.
 */
package unnamed;

public class ConstraintAnchor {
    /**
     * A null target means the anchor is unconnected, and that is all isConnected checks.
     */
    public ConstraintAnchor target;
    public int margin = 0;
    /**
     * A value of -1 marks the gone margin as unset; getMargin only uses it when it is above -1.
     */
    public int goneMargin = -1;
    public int resolvedValue = 0;
    public Strength strength = Strength.NONE;

    public ResetHelper resetHelper = new ResetHelper(this);
    public SolverVariable solverVariable;
    public final ConstraintWidget owner;
    public final Type type;

    public ConstraintAnchor(ConstraintWidget owner, Type type) {
        ConnectionType connectionType = ConnectionType.RELAXED;
        this.owner = owner;
        this.type = type;
    }

    public int getResolvedValue() {
        return resolvedValue;
    }

    /**
     * Picks the effective margin: 0 when this widget is gone, the gone margin when one is set and
     * the target's widget is gone, and the normal margin otherwise. For example, margin 16 and
     * goneMargin 4 give 4 with a gone target and 16 with a visible one.
     */
    public int getMargin() {
        // visibility 8 means the widget is gone
        return this.owner.visibility == 8 ?
            0 : ((this.goneMargin > -1 && this.target != null &&
                    this.target.owner.visibility == 8) ?
                this.goneMargin : this.margin);
    }

    /**
     * Return true if the anchor is connected to another anchor
     *
     * @return true if this anchor is connected, false otherwise
     */
    public boolean isConnected() {
        return target != null;
    }

    /**
     * Reset this anchor, breaking a connection if any
     */
    public void reset() {
        target = null;
        margin = 0;
        goneMargin = -1;
        strength = Strength.STRONG;
        resolvedValue = 0;
        ConnectionType connectionType = ConnectionType.RELAXED;
        resetHelper.reset();
    }

    public Strength getStrength() {
        return strength;
    }

    public void initSolverVariable() {
        // Reuses an existing variable by resetting it instead of allocating a new one on every
        // call.
        if (this.solverVariable == null) {
            this.solverVariable = new SolverVariable(SolverVariable.Type.UNRESTRICTED);
        } else {
            this.solverVariable.reset();
        }
    }

    @Override
    public String toString() {
        return this.owner.debugName + ":" + this.type.toString();
    }

    public boolean connect(ConstraintAnchor toAnchor, int margin, int goneMargin, Strength strength,
                           int connectionCreator, boolean withCreator) {
        // A null target clears the connection and still reports success, so callers can disconnect
        // through connect.
        if (toAnchor == null) {
            this.target = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.strength = Strength.NONE;
            this.resolvedValue = 2;
            return true;
        }
        // withCreator skips every type check below and connects any pair of anchors.
        if (!withCreator) {
            final Type toAnchorType = toAnchor.type;
            final Type fromAnchorType = this.type;
            boolean canConnect = false;
            // Anchors of the same type may always connect, except baselines, which need both
            // widgets to have a baseline.
            if (toAnchorType == fromAnchorType) {
                canConnect = fromAnchorType != Type.BASELINE
                        || (toAnchor.owner.hasBaseline() && this.owner.hasBaseline());
            } else {
                // For different types, baselines, axis centres and NONE never connect. Horizontal
                // sides join horizontal sides and vertical sides join vertical sides, and a helper
                // widget's matching axis centre is also allowed. CENTER accepts any type except
                // the baseline and the axis centres.
                switch (fromAnchorType) {
                    case BASELINE:
                    case CENTER_X:
                    case CENTER_Y:
                    case NONE:
                        canConnect = false;
                        break;
                    case LEFT:
                    case RIGHT:
                        canConnect = toAnchorType == Type.LEFT || toAnchorType == Type.RIGHT;
                        if (toAnchor.owner instanceof HelperWidget) {
                            canConnect = canConnect || toAnchorType == Type.CENTER_X;
                        }
                        break;
                    case TOP:
                    case BOTTOM:
                        canConnect = toAnchorType == Type.TOP || toAnchorType == Type.BOTTOM;
                        if (toAnchor.owner instanceof HelperWidget) {
                            canConnect = canConnect || toAnchorType == Type.CENTER_Y;
                        }
                        break;
                    case CENTER:
                        canConnect = toAnchorType != Type.BASELINE && toAnchorType != Type.CENTER_X
                                && toAnchorType != Type.CENTER_Y;
                        break;
                    default:
                        throw new AssertionError(type.name());
                }
            }
            if (!canConnect) {
                return false;
            }
        }

        this.target = toAnchor;
        // Negative margins are stored as 0, so connect(a, -8, ...) keeps margin 0, while
        // goneMargin is stored unclamped.
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        this.strength = strength;
        this.resolvedValue = connectionCreator;
        return true;
    }

    public enum Type {
        NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
    }

    public enum Strength {

        NONE,
        STRONG,
        WEAK
    }

    public enum ConnectionType {
        RELAXED, STRICT
    }
}
