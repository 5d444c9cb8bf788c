/*
 * Converts between LocalDate and java.sql.Date in both directions, turning null into null each
 * way. It reports no persisted size. convertToMapped ignores the requested subtype and returns a
 * plain LocalDate.
 */
package unnamed;

import java.sql.Date;
import java.time.LocalDate;

public class LocalDateConverter implements ValueConverter<LocalDate, Date> {
    public LocalDate fromSqlDate(Date date) {
        if (date == null) {
            return null;
        }
        return date.toLocalDate();
    }

    @Override
    public Date convertToPersisted(LocalDate value) {
        if (value == null) {
            return null;
        }

        return Date.valueOf(value);
    }

    @Override
    public Class<LocalDate> getMappedType() {
        return LocalDate.class;
    }

    @Override
    public Class<Date> getPersistedType() {
        return Date.class;
    }

    @Override
    public Integer getPersistedSize() {
        return null;
    }

    @Override
    public LocalDate convertToMapped(Class<? extends LocalDate> type, Date date) {
        return fromSqlDate(date);
    }
}
