package unnamed;

/** A crash report's user: id, name and e-mail, each possibly null. */
public class User {
    public final String id;
    public final String name;
    public final String email;

    /**
     * No checks are made; any of the three may be null.
     */
    public User(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }
}
