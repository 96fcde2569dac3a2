/*
 * Exercises the JSON binding classes in this package that wrap Gson. A class annotated with
 * AdapterBinding gets its Codec through AdapterBindingFactory and is read and written through
 * JsonInput and JsonOutput. JSON null and null values are handled without reaching the codec.
 * ConstructorConstructor decides how to build an instance by trying registered creators first,
 * then default collection types, then an allocation that needs no constructor.
 */
package com.obvadex.optimize;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GsonCopiesTest {

    @AdapterBinding(Codec.class)
    static class Name {
        String v;
    }

    /**
     * Upper-cases on read and lower-cases on write, so each assertion shows which direction ran.
     */
    static class Codec implements ValueSerializer<Name>, ValueDeserializer<Name> {
        @Override public JsonValue serialize(Name src, Type type, SerializationContext c) {
            return new JsonValue(new JsonPrimitive(src.v.toLowerCase()));
        }

        @Override public Name deserialize(JsonValue json, Type type, DeserializationContext c) {
            Name n = new Name();
            n.v = json.element.getAsString().toUpperCase();
            return n;
        }
    }

    private final JsonEngine gson = new JsonEngine(new Gson());

    /**
     * Writes a Name holding v, or a null Name when v is null, and returns the JSON text that was
     * produced.
     */
    private static String write(JsonTypeAdapter<Name> adapter, String v) {
        Name name = v == null ? null : new Name();
        if (name != null) name.v = v;
        StringWriter out = new StringWriter();
        adapter.write(new JsonOutput(out), name);
        return out.toString();
    }

    @Test
    public void boundCodecReadsAndWritesNullSafely() {
        AdapterBindingFactory factory = new AdapterBindingFactory(new ConstructorConstructor(Collections.emptyMap()));
        JsonTypeAdapter<Name> adapter = factory.create(gson, new TypeDescriptor<Name>(Name.class));
        assertEquals("ABC", adapter.read(new JsonInput(new StringReader("\"abc\""))).v);
        assertNull(adapter.read(new JsonInput(new StringReader("null"))));
        assertEquals("\"xyz\"", write(adapter, "XyZ"));
        assertEquals("null", write(adapter, null));
        // A type without the AdapterBinding annotation gets null from the factory.
        assertNull(factory.create(gson, new TypeDescriptor<String>(String.class)));
        // without a serializer the tree adapter writes through Gson
        assertEquals("{\"v\":\"a\"}", write(new TreeTypeAdapter<>(null, new Codec(), gson, new TypeDescriptor<Name>(Name.class), null), "a"));
    }

    @Test
    public void constructorsFollowCreatorThenDefaultsThenAllocator() {
        Map<Type, InstanceFactory<?>> creators = new HashMap<>();
        creators.put(StringBuilder.class, type -> new StringBuilder("made"));
        ConstructorConstructor cc = new ConstructorConstructor(creators);
        // A creator registered for the exact type wins; here it returns a builder that already
        // holds "made".
        assertEquals("made", cc.get(new TypeDescriptor<StringBuilder>(StringBuilder.class)).construct().toString());
        // With no creator, a Map interface type gets a LinkedHashMap.
        assertTrue(cc.get(new TypeDescriptor<>(new TypeToken<Map<Integer, String>>() {}.getType())).construct() instanceof LinkedHashMap);
        // The EnumSet is built empty for the enum named in its type argument, so the element type
        // has to be read from the parameterized type.
        assertEquals(EnumSet.noneOf(TimeUnit.class), cc.get(new TypeDescriptor<>(new TypeToken<EnumSet<TimeUnit>>() {}.getType())).construct());
        // Integer has no no-arg constructor, so the instance comes from the allocator and its
        // value field stays 0.
        assertEquals(0, cc.get(new TypeDescriptor<Integer>(Integer.class)).construct().intValue()); // no no-arg constructor
        // FieldAccessor throws NullPointerException when constructed with null.
        assertThrows(NullPointerException.class, () -> new FieldAccessor(null));
    }
}
