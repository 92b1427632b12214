// Stand-in for the B4A XML SAX parser (not the real library): namespace-aware, so a name is the
// element's local name. Raises <ev>_StartElement(Uri, Name, Attributes) and
// <ev>_EndElement(Uri, Name, Text); Parents lists the open ancestors of the current element.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

public class SaxParser {
	public List Parents;
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
		Parents = new List();
		Parents.Initialize();
	}

	public void Parse(InputStream input, String eventName) throws Exception {
		final String ev = eventName.toLowerCase(BA.cul);
		Parents.Clear();
		SAXParserFactory f = SAXParserFactory.newInstance();
		f.setNamespaceAware(true);
		f.newSAXParser().parse(input, new DefaultHandler() {
			StringBuilder text = new StringBuilder();

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				text = new StringBuilder();
				AttributesWrapper aw = new AttributesWrapper();
				aw.setObject(attributes);
				ba.raiseEvent(SaxParser.this, ev + "_startelement", uri, localName, aw);
				Parents.Add(localName);
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				text.append(ch, start, length);
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				Parents.RemoveAt(Parents.getSize() - 1);
				StringBuilderWrapper sb = new StringBuilderWrapper();
				sb.setObject(text);
				ba.raiseEvent(SaxParser.this, ev + "_endelement", uri, localName, sb);
				text = new StringBuilder();
			}
		});
		input.close();
	}

	public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
		public int getSize() {
			return getObject().getLength();
		}
	}
}
