// Stand-in for Cloud Firestore (service not available here): turns objects into document fields and back.
// An object's properties are its fields (Kotlin properties included) that are public or have a public getter; the
// field name is the @PropertyName on the field, getter or setter, else the property name. Reading sets a property
// through its setter, else straight into the field (Kotlin vals too). Stored values: null, String, Boolean, Long,
// Double, Timestamp, GeoPoint, DocumentReference, List and Map (nested objects become maps).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Mapper {
    private static final Map<Class<?>, List<Property>> PROPERTIES = new ConcurrentHashMap<>();

    private Mapper() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toDocument(Object data) {
        Object value = toValue(data);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Document data must be a map or an object with properties, not " + data);
        }
        return (Map<String, Object>) value;
    }

    static Object toValue(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Timestamp || o instanceof GeoPoint
                || o instanceof DocumentReference) {
            return o;
        }
        // In this stub, Short and Byte become Long, and other Number types such as BigDecimal
        // become Double; Firebase's mapper accepts only int, long, float and double and throws for
        // other numbers.
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Date) {
            return new Timestamp((Date) o);
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        // Any Collection is stored as a list here, a Set included; Firebase throws for collections
        // that are not Lists.
        if (o instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) o) {
                list.add(toValue(item));
            }
            return Collections.unmodifiableList(list);
        }
        // An array or a value with no properties, such as a Character, becomes an empty map here;
        // Firebase throws for arrays and characters.
        Map<String, Object> map = new LinkedHashMap<>();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                // Keys are turned into strings here; Firebase throws for maps whose keys are not
                // strings.
                map.put(String.valueOf(e.getKey()), toValue(e.getValue()));
            }
        } else {
            for (Property p : properties(o.getClass())) {
                map.put(p.name, toValue(p.get(o)));
            }
        }
        return Collections.unmodifiableMap(map);
    }

    /** old with the fields of added written over it; maps present on both sides are merged field by field. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> merge(Map<String, Object> old, Map<String, Object> added) {
        Map<String, Object> result = new LinkedHashMap<>(old);
        for (Map.Entry<String, Object> e : added.entrySet()) {
            Object before = result.get(e.getKey());
            result.put(e.getKey(), before instanceof Map && e.getValue() instanceof Map
                    ? merge((Map<String, Object>) before, (Map<String, Object>) e.getValue()) : e.getValue());
        }
        return Collections.unmodifiableMap(result);
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        T object;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Cannot create " + type.getName(), e);
        }
        for (Property p : properties(type)) {
            if (data.containsKey(p.name)) {
                Object value = convert(data.get(p.name), p.type(), p.name);
                if (value != null || !p.rawType().isPrimitive()) {
                    p.set(object, value);
                }
            }
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type, String field) {
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        Class<?> raw = rawClass(type);
        if (value == null || raw == Object.class) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (raw == Integer.class || raw == int.class) return n.intValue();
            if (raw == Long.class || raw == long.class) return n.longValue();
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
        }
        if (raw == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (raw == Date.class && value instanceof Timestamp) {
            return ((Timestamp) value).toDate();
        }
        if (raw.isEnum() && value instanceof String) {
            return Enum.valueOf((Class) raw, (String) value);
        }
        if (value instanceof List && raw.isAssignableFrom(ArrayList.class)) {
            Type itemType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(convert(item, itemType, field));
            }
            return list;
        }
        if (value instanceof Map && raw.isAssignableFrom(LinkedHashMap.class)) {
            Type valueType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                map.put(e.getKey(), convert(e.getValue(), valueType, field + "." + e.getKey()));
            }
            return map;
        }
        if (raw.isInstance(value)) {
            return value;
        }
        if (value instanceof Map) {
            return toObject((Map<String, Object>) value, raw);
        }
        throw new RuntimeException("Could not deserialize object. Can't convert object of type " + value.getClass().getName()
                + " to type " + raw.getName() + " (found in field '" + field + "')");
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static List<Property> properties(Class<?> type) {
        return PROPERTIES.computeIfAbsent(type, t -> {
            List<Property> list = new ArrayList<>();
            // Only declared fields give properties here, so a public getter with no matching field
            // is never written, and @Exclude, @DocumentId and @ServerTimestamp are not honoured;
            // Firebase's mapper handles all of these.
            for (Class<?> c = t; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int modifiers = f.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || f.isSynthetic()) {
                        continue;
                    }
                    Property p = new Property(f, c);
                    if (Modifier.isPublic(modifiers) || p.getter != null && Modifier.isPublic(p.getter.getModifiers())) {
                        list.add(p);
                    }
                }
            }
            return Collections.unmodifiableList(list);
        });
    }

    private static final class Property {
        final Field field;
        final Method getter;
        final Method setter;
        final String name;

        Property(Field field, Class<?> owner) {
            String n = field.getName();
            String capitalised = Character.toUpperCase(n.charAt(0)) + n.substring(1);
            // Kotlin names the accessors of a property "isX" isX() and setX()
            boolean kotlinIs = n.length() > 2 && n.startsWith("is") && Character.isUpperCase(n.charAt(2));
            Method get = null;
            Method set = null;
            for (Method m : owner.getDeclaredMethods()) {
                if (m.isSynthetic() || Modifier.isStatic(m.getModifiers())) {
                    continue;
                }
                String mn = m.getName();
                if (m.getParameterCount() == 0 && (mn.equals("get" + capitalised) || mn.equals("is" + capitalised) || kotlinIs && mn.equals(n))) {
                    get = m;
                } else if (m.getParameterCount() == 1 && (mn.equals("set" + capitalised) || kotlinIs && mn.equals("set" + n.substring(2)))) {
                    set = m;
                }
            }
            this.field = field;
            this.getter = get;
            this.setter = set;
            this.name = annotatedName(field.getAnnotation(PropertyName.class), get, set, n);
            field.setAccessible(true);
            if (set != null) {
                set.setAccessible(true);
            }
        }

        private static String annotatedName(PropertyName onField, Method getter, Method setter, String fallback) {
            PropertyName a = onField;
            if (a == null && getter != null) a = getter.getAnnotation(PropertyName.class);
            if (a == null && setter != null) a = setter.getAnnotation(PropertyName.class);
            return a != null ? a.value() : fallback;
        }

        Type type() {
            return setter != null ? setter.getGenericParameterTypes()[0] : field.getGenericType();
        }

        Class<?> rawType() {
            return setter != null ? setter.getParameterTypes()[0] : field.getType();
        }

        Object get(Object o) {
            try {
                return getter != null && Modifier.isPublic(getter.getModifiers()) ? getter.invoke(o) : field.get(o);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not serialize property " + name + " of " + o.getClass().getName(), e);
            }
        }

        void set(Object o, Object value) {
            try {
                if (setter != null) {
                    setter.invoke(o, value);
                } else {
                    // A non-public field with no setter is still written here; Firebase sets only
                    // setters and public fields and logs a warning for the rest.
                    field.set(o, value);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not deserialize property " + name + " of " + o.getClass().getName(), e);
            }
        }
    }
}
