/*
 * Bundles unrelated callbacks into one class; the int kind picks the branch that each kind-aware
 * interface method runs, and shared static instances cover the kinds in use. Database branches
 * list attached databases, load the transport contexts that have events, or read one long from a
 * cursor. Bundle branches rebuild media objects, such as a TrackGroup, a Caption or track-selector
 * parameters, from keyed bundle values. Other methods choose extractors, parse JSON, report the
 * device type from system features and forward a seek notification. The only state is kind, a
 * final field set at construction.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.h0_2;
import com.google.android.exoplayer2.j0_2;
import com.google.android.exoplayer2.o_2;
import com.google.android.exoplayer2.r_2.d_2;
import com.google.android.exoplayer2.x_2;
import com.google.android.exoplayer2.y_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.arch.core.util.Function;
import basic.BasicExtractor;
import captioned.CaptionedExtractor;
import collections.ArrayBackedList;
import deferred.Deferred;
import deferred.Provider;
import extractor.Extractor;
import extractor.ExtractorFactories;
import extractor.ExtractorFactory;
import flagged.FlaggedExtractor;
import media.BundleUtil;
import media.ListenerSet;
import persistence.EventStore;
import priority.PriorityMapping;
import registry.Registry;
import report.ReportJson;
import routing.DefaultTransportContext;
import routing.TransportContext;
import selection.TrackSelector;
import simple.SimpleExtractor;
import source.TrackGroup;
import sqlite.Database;
import text.Caption;
import transport.event.Encoding;
import versions.LibraryVersions;

public final class CursorMapper implements
        Function,
        EventStore.Mapper,
        ListenerSet.Event,
        g_2.a_2,
        ExtractorFactory,
        LibraryVersions.Extractor,
        Deferred.Handler,
        ReportJson.ObjectParser,
        SuccessContinuation {
    /**
     * Each shared instance only fixes kind, and what it does depends on the method called:
     * BUNDLE_PARSER_CAPTION (13) makes f build a TrackGroup, while kind 14 makes f build a
     * Caption.
     */
    public static final CursorMapper RESULT_READER              = new CursorMapper(0);
    public static final CursorMapper TRANSPORT_CONTEXT_LOADER = new CursorMapper(2);
    public static final CursorMapper CURSOR_LONG_READER        = new CursorMapper(3);
    public static final CursorMapper FORMAT_DETECTOR           = new CursorMapper(4);
    public static final CursorMapper BUNDLE_PARSER_RANGE       = new CursorMapper(5);
    public static final CursorMapper BUNDLE_PARSER_SINGLE      = new CursorMapper(7);
    public static final CursorMapper BUNDLE_PARSER_INT_ARRAY   = new CursorMapper(8);
    public static final CursorMapper BUNDLE_PARSER_LIST        = new CursorMapper(9);
    public static final CursorMapper BUNDLE_PARSER_TEXT        = new CursorMapper(11);
    public static final CursorMapper BUNDLE_PARSER_FLAGS       = new CursorMapper(12);
    public static final CursorMapper BUNDLE_PARSER_CAPTION     = new CursorMapper(13);
    public static final CursorMapper BUNDLE_PARSER_PLAYBACK    = new CursorMapper(14);
    public static final CursorMapper CONTEXT_TYPE_DETECTOR     = new CursorMapper(16);
    public static final CursorMapper CONTEXT_FLAG_READER        = new CursorMapper(17);
    public static final CursorMapper JSON_READER_TA                   = new CursorMapper(18);
    public static final CursorMapper JSON_READER_DEFAULT              = new CursorMapper(19);
    public static final CursorMapper BUNDLE_PARSER_FALLBACK    = new CursorMapper(20);

    /**
     * Selects the switch branch in apply, createExtractors, f and parse, and kinds without a case
     * fall to that method's default. extract, then, invoke, handle and the three-argument
     * createExtractors ignore kind, so any instance behaves the same in them.
     */
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 and 2 have their own branches, and every other kind, such as 3, treats the input as
     * a cursor.
     */
    @Override public Object apply(Object input) {
        switch (kind) {
            case 0:
                return ((Database) input).attachedDatabases();
            case 2: {
                SQLiteDatabase db = (SQLiteDatabase) input;
                Encoding encoding = EventStore.ENCODING;
                // The join keeps only contexts referenced by at least one event, and distinct
                // returns each such context once. try-with-resources closes the cursor even when
                // mapping a row throws.
                try (Cursor cursor =
                             db.rawQuery(
                                     "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM "
                                             + "transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                     new String[0])) {
                    List<TransportContext> contexts = new ArrayList<>();
                    // Columns are read by their position in the select list: 1 is the backend
                    // name, 2 the priority as an int mapped through PriorityMapping, and 3 the
                    // Base64 extras.
                    while (cursor.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                        // A null extras column stays null instead of decoding to an empty array,
                        // and flag 0 is Base64.DEFAULT.
                        String extraData = cursor.getString(3);
                        ((DefaultTransportContext.Builder) builder).extras =
                                extraData == null ? null : Base64.decode(extraData, 0);
                        contexts.add(builder.build());
                    }
                    return contexts;
                }
            }
            default: {
                // Returns column 0 of the first row as a Long, or null when the cursor has no
                // rows. The cursor is not closed here, so the caller keeps ownership of it.
                Cursor cursor = (Cursor) input;
                Encoding encoding = EventStore.ENCODING;
                Long result = null;
                if (cursor.moveToNext()) {
                    result = cursor.getLong(0);
                }
                return result;
            }
        }
    }
    @Override
    public Extractor[] createExtractors() {
        // Kind 9 yields a FlaggedExtractor, 10 a CaptionedExtractor built with nulls and an empty
        // list, 11 a BasicExtractor, and every other kind a SimpleExtractor. Each call builds new
        // instances.
        switch (this.kind) { case 9:
            return new Extractor[] { new FlaggedExtractor(0) };
        case 10:
            return new Extractor[] { new CaptionedExtractor(0, null, null, Collections.emptyList()) };
        case 11:
            return new Extractor[] { new BasicExtractor() };
        default:
            return new Extractor[] { new SimpleExtractor() };
    }
    }
    @Override
    public String extract(Object target) {
        // Features are checked in a fixed order, so a device reporting several types gets the
        // first match: television, watch, automotive from API 23, then embedded from API 26. The
        // SDK guards stop a feature from being queried below those levels, and no match yields an
        // empty string.
        Context context = (Context) target;
        Context pm = context;
        if (pm.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (pm.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (Build.VERSION.SDK_INT >= 23 && pm.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (Build.VERSION.SDK_INT >= 26 && pm.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    /**
     * Each branch reads the bundle by keys built from an index through the target type's key
     * helper. Missing keys fall back to the default passed to each getter.
     */
    @Override public g_2 f(final Bundle bundle) {
        switch (kind) {
            // Kind 5 reads the long at key 0, which defaults to 0 and is checked to be
            // non-negative. The long at key 1 defaults to Long.MIN_VALUE, which its check accepts
            // alongside non-negative values. The booleans at keys 2 to 4 default to false.
            case 5: { final d_2.a_2 builder = new d_2.a_2();
                final long property = bundle.getLong(d_2.a(0), 0L);
                com.google.android.exoplayer2.util.a_2.b(property >= 0L);
                builder.a = property;
                final long property2 = bundle.getLong(d_2.a(1), Long.MIN_VALUE);
                com.google.android.exoplayer2.util.a_2.b(property2 == Long.MIN_VALUE || property2 >= 0L);
                builder.b = property2;
                builder.c = bundle.getBoolean(d_2.a(2), false);
                builder.d = bundle.getBoolean(d_2.a(3), false);
                builder.e = bundle.getBoolean(d_2.a(4), false);
                return builder.a();
            }
            // Kind 6 reads two floats at keys 0 and 1, each 1.0 when absent.
            case 6: { final float property3 = bundle.getFloat(x_2.a(0), 1.0f);
                final float property4 = bundle.getFloat(x_2.a(1), 1.0f);
                return new x_2(property3, property4); }
            // Kind 7 checks that the int at key 0 equals 3; an absent key reads as -1 and makes
            // the checked expression false. The boolean at key 1 chooses between the one-argument
            // constructor, fed the boolean at key 2, and the no-argument one.
            case 7: { com.google.android.exoplayer2.util.a_2.b(bundle.getInt(h0_2.a(0), -1) == 3);
                return bundle.getBoolean(h0_2.a(1), false) ?
                        new h0_2(bundle.getBoolean(h0_2.a(2), false)) :
                        new h0_2();
            }
            case 8: {
                final g_2.a_2<j0_2.a_2> s = j0_2.a_2.e;
                // Kind 8 requires the nested bundle at key 0 to yield a TrackGroup, or
                // requireNonNull throws a NullPointerException. A missing array at key 1 or 3
                // becomes a zero-filled array of the group's length, so it still matches the
                // group, and key 2 defaults to -1.
                final TrackGroup copy = BundleUtil.fromNullableBundle(TrackGroup.CREATOR, bundle.getBundle(j0_2.a_2.a(0)));
                Objects.requireNonNull(copy);
                return new j0_2.a_2(copy, com.google.common.base.MoreObjects.firstNonNull(bundle.getIntArray(j0_2.a_2.a(1)), new int[copy.length]), bundle.getInt(j0_2.a_2.a(2), -1), com.google.common.base.MoreObjects.firstNonNull(bundle.getBooleanArray(j0_2.a_2.a(3)), new boolean[copy.length])); }
            case 13: {
                g_2.a_2<TrackGroup> trackGroupCreator = TrackGroup.CREATOR;
                g_2.a_2 formatCreator = o_2.H;
                // Kind 13 finds the format bundles under key "0", which is 0 in base 36. It
                // converts them to formats, passing ArrayBackedList.EMPTY as the fallback list,
                // and copies the result into the group's array.
                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(
                        Integer.toString(0, 36));
                final List formats = BundleUtil.fromBundleList(formatCreator, parcelableArrayList, ArrayBackedList.EMPTY);
                return new TrackGroup((o_2[]) formats.toArray(new o_2[0])); }
            case 14: {
                // Kind 14 reads the text, the two alignments and the bitmap as nullable values and
                // passes them on unchanged.
                CharSequence textOrNull1 = bundle.getCharSequence(Caption.fieldKey(0));
                CharSequence charSequence2;
                if (textOrNull1 == null) {
                    charSequence2 = null;
                } else {
                    charSequence2 = textOrNull1;
                }
                final Layout.Alignment alignmentOrNull1 = (Layout.Alignment) bundle.getSerializable(Caption.fieldKey(1));
                Layout.Alignment alignment2;
                if (alignmentOrNull1 == null) {
                    alignment2 = null;
                } else {
                    alignment2 = alignmentOrNull1;
                }
                Layout.Alignment secondAlignmentOrNull = (Layout.Alignment) bundle.getSerializable(Caption.fieldKey(2));
                Layout.Alignment alignment4;
                if (secondAlignmentOrNull == null) {
                    alignment4 = null;
                } else {
                    alignment4 = secondAlignmentOrNull;
                }
                final Bitmap bitmapOrNull1 = (Bitmap) bundle.getParcelable(Caption.fieldKey(3));
                Bitmap bitmap3;
                if (bitmapOrNull1 == null) {
                    bitmap3 = null;
                } else {
                    bitmap3 = bitmapOrNull1;
                }
                float line;
                int lineType;
                // Line and line type are taken only as a pair. If key 4 or key 5 is missing, both
                // fall back to -Float.MAX_VALUE and Integer.MIN_VALUE, the same defaults the
                // single-key fields below use.
                if (bundle.containsKey(Caption.fieldKey(4)) && bundle.containsKey(Caption.fieldKey(5))) {
                    line = bundle.getFloat(Caption.fieldKey(4));
                    lineType = bundle.getInt(Caption.fieldKey(5));
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                final int lineAnchor = bundle.containsKey(Caption.fieldKey(6)) ? bundle.getInt(Caption.fieldKey(6)) : Integer.MIN_VALUE;
                final float position = bundle.containsKey(Caption.fieldKey(7)) ? bundle.getFloat(Caption.fieldKey(7)) : -3.4028235E38f;
                final int positionAnchor = bundle.containsKey(Caption.fieldKey(8)) ? bundle.getInt(Caption.fieldKey(8)) : Integer.MIN_VALUE;
                float size;
                int sizeType;
                // Size comes from key 10 and its type from key 9, the reverse order of the line
                // pair, and again both keys must be present. The constructor takes sizeType before
                // size.
                if (bundle.containsKey(Caption.fieldKey(10)) && bundle.containsKey(Caption.fieldKey(9))) {
                    size = bundle.getFloat(Caption.fieldKey(10));
                    sizeType = bundle.getInt(Caption.fieldKey(9));
                } else {
                    size = -3.4028235E38f;
                    sizeType = Integer.MIN_VALUE;
                }
                final float extent = bundle.containsKey(Caption.fieldKey(11)) ? bundle.getFloat(Caption.fieldKey(11)) : -3.4028235E38f;
                final float height = bundle.containsKey(Caption.fieldKey(12)) ? bundle.getFloat(Caption.fieldKey(12)) : -3.4028235E38f;
                int windowColor;
                boolean windowColorSet;
                // Whether key 13 is present decides windowColorSet. Without it, the color falls
                // back to -16777216.
                if (bundle.containsKey(Caption.fieldKey(13))) {
                    windowColor = bundle.getInt(Caption.fieldKey(13));
                    windowColorSet = true;
                } else {
                    windowColor = -16777216;
                    windowColorSet = false;
                }
                // The window is shown only when key 14 is true and a color was stored. For
                // example, a bundle with key 14 true but no key 13 gives showWindow false.
                final boolean showWindow = bundle.getBoolean(Caption.fieldKey(14), false) && windowColorSet;
                final int textSizeType = bundle.containsKey(Caption.fieldKey(15)) ? bundle.getInt(Caption.fieldKey(15)) : Integer.MIN_VALUE;
                // Shear defaults to 0 instead of the minimum-value default used by the other
                // floats.
                final float shear = bundle.containsKey(Caption.fieldKey(16)) ? bundle.getFloat(Caption.fieldKey(16)) : 0.0f;
                return new Caption(charSequence2, alignment2, alignment4, bitmap3, line, lineType, lineAnchor, position, positionAnchor, sizeType, size, extent, height, showWindow, windowColor, textSizeType, shear, null);
            }
            default: {
                final TrackSelector.Parameters defaults = TrackSelector.Parameters.DEFAULT;
                // Any other kind, such as 20, builds track-selector parameters from the whole
                // bundle.
                return new TrackSelector.ParametersBuilder(bundle, null).build();
            }
        }
    }
    @Override
    public Task then(final Object o) {
        // The fetch response is only cast. The returned task is already complete with a null
        // result, so a continuation chained on it does not wait.
        final com.google.firebase.remoteconfig.internal.c_2.a_2 fetchResponse = (com.google.firebase.remoteconfig.internal.c_2.a_2) o;
        return Tasks.forResult(null);
    }



    @Override
    public Object parse(final JsonReader jsonReader) {
        // Kind 18 parses a single element, and every other kind, including 19, parses an object.
        switch (this.kind) {
            default: {
                return ReportJson.parseObject(jsonReader);
            }
            case 18: {
                return ReportJson.parseElement(jsonReader);
            }
        }
    }

    /**
     * Forwards a seek-processed notification to the listener passed in, whatever the kind.
     */
    @Override
    public void invoke(final Object o) {
        ((y_2.c_2)o).onSeekProcessed();
    }

    @Override
    public void handle(final Provider provider) {
        final int registryCounter = Registry.counter;
    }

    /**
     * Returns whatever ExtractorFactories builds from this factory, the URI and the map.
     */
    @Override
    public Extractor[] createExtractors(final Uri uri, final Map map) {
        return ExtractorFactories.createExtractors(this, uri, map);
    }
}
