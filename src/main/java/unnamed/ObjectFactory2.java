/*
 * Maps one input to one result, with the fixed kind choosing among 30 branches. Many branches
 * restore objects from saved forms. Boxed Integers are wrapped in small value types, and
 * positional lists become ji4, uv5, ep4 or wb6 objects field by field through saver functions. A
 * packed long becomes a two-float em, and an em becomes a packed long. Others build view models or
 * a FrameLayout container, format a map entry, set a key on a pi5 receiver, or just return sk6.a.
 * No state is shared between calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.prinolio.yue.R;
import com.telnovan.huangmei.tool.debug.SharedPreferenceActivity;
import com.telnovan.huangmei.ui.SplashActivity;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ObjectFactory2 implements x52 {
   public final int kind;

   public ObjectFactory2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object input) {
      sk6 unit = sk6.a;
      switch (this.kind) {
         case 0: {
            // getClass() serves as an explicit null check, so a null input throws
            // NullPointerException before the unboxing cast.
            input.getClass();
            int intValue = (Integer)input;
            return new o63(intValue);
         }
         case 1: {
            String text;
            if (input != null) {
               text = (String)input;
            } else {
               text = null;
            }

            // A null input becomes null text and is rejected here with NullPointerException; a
            // non-String input fails earlier with ClassCastException.
            return new lp6(Objects.requireNonNull(text));
         }
         case 2: {
            String text;
            if (input != null) {
               text = (String)input;
            } else {
               text = null;
            }

            return new mm6(Objects.requireNonNull(text));
         }
         case 3: {
            // rebuilds the value from the entries of the saved list
            input.getClass();
            // The list is read by position at indices 0 to 8, so it needs at least nine entries or
            // get throws IndexOutOfBoundsException.
            List list = (List)input;
            Object item = list.get(0);
            tc5 alignSaver = vc5.q;
            Boolean falseValue = Boolean.FALSE;
            qt2.j(item, falseValue);
            g76 align;
            if (item != null) {
               align = (g76)alignSaver.b.invoke(item);
            } else {
               align = null;
            }

            // Entries 0, 1, 2, 6 and 7 are required: a null there, or for entry 6 a qt2.j match
            // against false, leaves the local null and its getClass call throws. Entries 3, 4, 5
            // and 8 are optional and simply become null.
            align.getClass();
            int alignValue = align.a;
            item = list.get(1);
            tc5 directionSaver = vc5.r;
            qt2.j(item, falseValue);
            p86 direction;
            if (item != null) {
               direction = (p86)directionSaver.b.invoke(item);
            } else {
               direction = null;
            }

            direction.getClass();
            int directionValue = direction.a;
            item = list.get(2);
            nc6[] unitTypes = mc6.b;
            tc5 unitSaver = vc5.v;
            qt2.j(item, falseValue);
            mc6 lineHeight;
            if (item != null) {
               lineHeight = (mc6)unitSaver.b.invoke(item);
            } else {
               lineHeight = null;
            }

            lineHeight.getClass();
            long lineHeightValue = lineHeight.a;
            item = list.get(3);
            ab6 defaultIndent = ab6.c;
            i55 indentSaver = vc5.l;
            ab6 indent = qt2.j(item, falseValue) || item == null ? null : (ab6)((x52)indentSaver.b).invoke(item);
            item = list.get(4);
            i55 platformSaver = yi3.g;
            ep4 platformStyle = qt2.j(item, falseValue) || item == null ? null : (ep4)((x52)platformSaver.b).invoke(item);
            item = list.get(5);
            q63 defaultLineHeightStyle = q63.d;
            i55 lineHeightStyleSaver = vc5.A;
            q63 lineHeightStyle = qt2.j(item, falseValue) || item == null ? null : (q63)((x52)lineHeightStyleSaver.b).invoke(item);
            item = list.get(6);
            i55 lineBreakSaver = yi3.i;
            l63 lineBreak;
            if (qt2.j(item, falseValue) || item == null) {
               lineBreak = null;
            } else {
               lineBreak = (l63)((x52)lineBreakSaver.b).invoke(item);
            }

            lineBreak.getClass();
            int lineBreakValue = lineBreak.a;
            item = list.get(7);
            tc5 hyphensSaver = vc5.s;
            qt2.j(item, falseValue);
            wj2 hyphens;
            if (item != null) {
               hyphens = (wj2)hyphensSaver.b.invoke(item);
            } else {
               hyphens = null;
            }

            hyphens.getClass();
            int hyphensValue = hyphens.a;
            item = list.get(8);
            i55 motionSaver = yi3.j;
            wb6 motion;
            if (qt2.j(item, falseValue) || item == null) {
               motion = null;
            } else {
               motion = (wb6)((x52)motionSaver.b).invoke(item);
            }

            // Required fields are passed as their unwrapped int or long values, optional ones as
            // the objects or null.
            return new ji4(alignValue, directionValue, lineHeightValue, indent, platformStyle, lineHeightStyle, lineBreakValue, hyphensValue, motion);
         }
         case 4: {
            // rebuilds the value from the saved list; entry 5 is not read back
            input.getClass();
            // Indices 0 to 13 are read, so the list needs at least fourteen entries.
            List list = (List)input;
            Object item = list.get(0);
            int colorMarker = xj0.i;
            Boolean falseValue = Boolean.FALSE;
            qt2.j(item, falseValue);
            xj0 color;
            if (item != null) {
               // A non-null entry that qt2.j matches against false becomes the color xj0.h; any
               // other non-null entry must be an Integer and is converted through t91.e.
               if (qt2.j(item, Boolean.FALSE)) {
                  long unspecified = xj0.h;
                  color = new xj0(unspecified);
               } else {
                  long converted = t91.e((Integer)item);
                  color = new xj0(converted);
               }
            } else {
               color = null;
            }

            // Color, font size, letter spacing and background are required; a null entry for any
            // of them makes the matching getClass call throw.
            color.getClass();
            long colorValue = color.a;
            item = list.get(1);
            nc6[] unitTypes = mc6.b;
            // One unit saver serves both font size (entry 1) and letter spacing (entry 7).
            x52 unitSaver = vc5.v.b;
            qt2.j(item, falseValue);
            mc6 fontSize;
            if (item != null) {
               fontSize = (mc6)unitSaver.invoke(item);
            } else {
               fontSize = null;
            }

            fontSize.getClass();
            long fontSizeValue = fontSize.a;
            item = list.get(2);
            f22 defaultWeight = f22.b;
            i55 weightSaver = vc5.m;
            f22 fontWeight = qt2.j(item, falseValue) || item == null ? null : (f22)((x52)weightSaver.b).invoke(item);
            item = list.get(3);
            i55 styleSaver = vc5.t;
            d22 fontStyle = qt2.j(item, falseValue) || item == null ? null : (d22)((x52)styleSaver.b).invoke(item);
            item = list.get(4);
            i55 synthesisSaver = vc5.u;
            e22 fontSynthesis = qt2.j(item, falseValue) || item == null ? null : (e22)((x52)synthesisSaver.b).invoke(item);
            item = list.get(6);
            String featureSettings;
            if (item != null) {
               // Feature settings pass through as a plain String, and null is allowed here.
               featureSettings = (String)item;
            } else {
               featureSettings = null;
            }

            item = list.get(7);
            qt2.j(item, falseValue);
            mc6 letterSpacing;
            if (item != null) {
               letterSpacing = (mc6)unitSaver.invoke(item);
            } else {
               letterSpacing = null;
            }

            letterSpacing.getClass();
            long letterSpacingValue = letterSpacing.a;
            item = list.get(8);
            i55 shiftSaver = vc5.n;
            b10 baselineShift = qt2.j(item, falseValue) || item == null ? null : (b10)((x52)shiftSaver.b).invoke(item);
            item = list.get(9);
            i55 transformSaver = vc5.k;
            za6 geometricTransform = qt2.j(item, falseValue) || item == null ? null : (za6)((x52)transformSaver.b).invoke(item);
            item = list.get(10);
            ea3 defaultLocales = ea3.c;
            i55 localeSaver = vc5.y;
            ea3 localeList = qt2.j(item, falseValue) || item == null ? null : (ea3)((x52)localeSaver.b).invoke(item);
            item = list.get(11);
            qt2.j(item, falseValue);
            xj0 background;
            if (item != null) {
               if (qt2.j(item, Boolean.FALSE)) {
                  long unspecified = xj0.h;
                  background = new xj0(unspecified);
               } else {
                  long converted = t91.e((Integer)item);
                  background = new xj0(converted);
               }
            } else {
               background = null;
            }

            background.getClass();
            long backgroundValue = background.a;
            item = list.get(12);
            i55 decorationSaver = vc5.j;
            n86 decoration = qt2.j(item, falseValue) || item == null ? null : (n86)((x52)decorationSaver.b).invoke(item);
            item = list.get(13);
            xk5 defaultShadow = xk5.d;
            i55 shadowSaver = vc5.o;
            xk5 shadow = qt2.j(item, falseValue) || item == null ? null : (xk5)((x52)shadowSaver.b).invoke(item);
            return new uv5(colorValue, fontSizeValue, fontWeight, fontStyle, fontSynthesis, null, featureSettings, letterSpacingValue, baselineShift, geometricTransform, localeList, backgroundValue, decoration, shadow, 49184);
         }
         case 5: {
            input.getClass();
            List list = (List)input;
            // Entry 0 is a required Boolean and entry 1 a required match value; a null for either
            // throws at its getClass call.
            Object item = list.get(0);
            Boolean flag;
            if (item != null) {
               flag = (Boolean)item;
            } else {
               flag = null;
            }

            flag.getClass();
            boolean flagValue = flag;
            item = list.get(1);
            i55 matchSaver = yi3.h;
            hh1 match;
            if (qt2.j(item, Boolean.FALSE) || item == null) {
               match = null;
            } else {
               match = (hh1)((x52)matchSaver.b).invoke(item);
            }

            match.getClass();
            int matchValue = match.a;
            // The constructor takes the match value first, the reverse of the list order.
            return new ep4(matchValue, flagValue);
         }
         case 6: {
            input.getClass();
            int intValue = (Integer)input;
            return new hh1(intValue);
         }
         case 7: {
            input.getClass();
            int intValue = (Integer)input;
            return new l63(intValue);
         }
         case 8: {
            input.getClass();
            List list = (List)input;
            // Entry 0 holds the mode and entry 1 a required Boolean; both are unwrapped and passed
            // to wb6 in list order.
            Object item = list.get(0);
            i55 modeSaver = yi3.k;
            vb6 mode;
            if (qt2.j(item, Boolean.FALSE) || item == null) {
               mode = null;
            } else {
               mode = (vb6)((x52)modeSaver.b).invoke(item);
            }

            mode.getClass();
            int modeValue = mode.a;
            item = list.get(1);
            Boolean flag;
            if (item != null) {
               flag = (Boolean)item;
            } else {
               flag = null;
            }

            flag.getClass();
            boolean flagValue = flag;
            return new wb6(modeValue, flagValue);
         }
         case 9: {
            input.getClass();
            int intValue = (Integer)input;
            return new vb6(intValue);
         }
         case 10:
            return ((od5)input).b;
         case 11:
            return ((od5)input).c.b();
         case 12: {
            int initial = (Integer)input;
            // No getClass check here; a null input fails on unboxing with NullPointerException.
            return new be5(initial);
         }
         case 13: {
            rv0 extras = (rv0)input;
            sq2 factory = ListViewModel.factory;
            // extras is only null-checked; the view model is built from the constant 0 whatever it
            // contains.
            extras.getClass();
            return new ListViewModel(0);
         }
         case 14: {
            ((rv0)input).getClass();
            // The three constructor arguments come from AppContainer getValue calls, cast to the
            // types the constructor expects.
            SearchViewModel viewModel = new SearchViewModel(
               (BmobKeywordRepository)AppContainer.keywordRepository.getValue(),
               (RecentKeywordStore)AppContainer.recentKeywordStore.getValue(),
               (hy0)AppContainer.dispatcher.getValue()
            );
            return viewModel;
         }
         case 15: {
            pi5 receiver = (pi5)input;
            bw2[] properties = ni5.a;
            receiver.a(mi5.e, unit);
            return unit;
         }
         case 16: {
            b74 offset = (b74)input;
            // The mask 0x7fffffff7fffffff clears bit 63 and bit 31, the sign bits of the two
            // packed floats, so the sentinel check ignores both signs.
            long packed = offset.a;
            em vector;
            // the masked sentinel value maps to the shared default vector
            if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
               // Otherwise the high 32 bits are x and the low 32 bits are y; x 1.0f and y 2.0f
               // pack to 0x3F80000040000000.
               float x = Float.intBitsToFloat((int)(packed >> 32));
               float y = Float.intBitsToFloat((int)(offset.a & 0xffffffffL));
               vector = new em(x, y);
            } else {
               vector = zh5.a;
            }

            return vector;
         }
         case 17: {
            em vector = (em)input;
            float x = vector.a;
            float y = vector.b;
            // Masking y to its low 32 bits stops sign extension from overwriting x: y -1.0f has
            // bits 0xBF800000, which would widen to 0xFFFFFFFFBF800000 without the mask.
            long packed = (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            return new b74(packed);
         }
         case 18: {
            bj5 sequence = (bj5)input;
            sequence.getClass();
            return sequence.iterator();
         }
         case 19: {
            mp2 entry = (mp2)input;
            entry.getClass();
            return entry.b;
         }
         case 20: {
            Map.Entry entry = (Map.Entry)input;
            int defaultValue = SharedPreferenceActivity.defaultValue;
            entry.getClass();
            // Key and value are joined with seven dashes, so key a with value 1 gives a-------1.
            return entry.getKey() + "-------" + entry.getValue();
         }
         case 21:
            return ArgPacker.concat((Integer)input, "show_skeleton_");
         case 22: {
            rv0 extras = (rv0)input;
            sq2 factory = CategoryViewModel.factory;
            extras.getClass();
            return new CategoryViewModel(0);
         }
         case 23: {
            rv0 extras = (rv0)input;
            sq2 factory = OrganizationViewModel.factory;
            extras.getClass();
            return new OrganizationViewModel(0);
         }
         case 24:
            ((uq1)input).getClass();
            // Any non-null uq1 yields true.
            return true;
         case 25: {
            // Kinds 25 and 26 ignore the cast input and return unit.
            ku5 scope = (ku5)input;
            return unit;
         }
         case 26: {
            fo4 scope = (fo4)input;
            return unit;
         }
         case 27: {
            Context context = (Context)input;
            int splashFlag = SplashActivity.DEFAULT_FLAG;
            // The null check runs before the FrameLayout is created, and the layout is returned
            // with R.id.ad_container as its id.
            context.getClass();
            View container = new FrameLayout(context);
            container.setId(R.id.ad_container);
            return container;
         }
         case 28: {
            pi5 receiver = (pi5)input;
            bw2[] properties = ni5.a;
            oi5 key = mi5.m;
            // Reading ni5.a[5] needs that array to hold at least six elements; the receiver then
            // gets TRUE under the mi5.m key.
            bw2 property = ni5.a[5];
            Boolean trueValue = Boolean.TRUE;
            key.getClass();
            receiver.a(key, trueValue);
            return unit;
         }
         default: {
            // Any kind above 28 expects a zl input, ignores it and returns unit.
            zl animation = (zl)input;
            return unit;
         }
      }
   }
}
