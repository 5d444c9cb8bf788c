/*
 * Copy constructor that builds a CollectionPropertyMapping from a MutablePropertyMapping field by
 * field, with d taken through copyType.j().
 */
package unnamed;

public final class RelationCopy<T, V> extends CollectionPropertyMapping<T, V> {

	public RelationCopy(MutablePropertyMapping<T, V> copyType) {

		b = copyType.b;
		c = copyType.c;
		d = copyType.j();
		e = copyType.e;
		f = copyType.f;
		g = copyType.g;
		i = copyType.i;
		j = copyType.j;
		k = copyType.k;
		l = copyType.l;
		m = copyType.m;
		n = copyType.n;
		o = copyType.o;
		q = copyType.q;
		r = copyType.r;
		p = copyType.p;
		s = copyType.s;
		t = copyType.t;
		u = copyType.u;
		v = copyType.v;
		w = copyType.w;
		// x is recomputed from g.getPersistedSize() when g, copied above, is non-null, and is
		// copied otherwise, so g must be assigned before this line.
		x = g != null ? g.getPersistedSize() : copyType.x;
		y = copyType.y;
		z = copyType.z;
		A = copyType.A;
		B = copyType.B;
		C = copyType.C;
		D = copyType.D;
		E = copyType.E;
		F = copyType.F;
		G = copyType.G;
		H = copyType.H;
		I = copyType.I;
		J = copyType.J;
	}
}
