/*
 * Stand-in for the SeeScore SDK (a score renderer and player that no registry serves): the loaded
 * score. Members come as the app's callers need them. It reads the MusicXML it is given (DOM) for
 * the title, the parts and their bars; it neither renders nor plays. The licence stays in force:
 * a load is refused unless the options carry a valid licence key, and the stand-in knows of no
 * valid key, so every load of a readable score ends in that refusal.
 */
package uk.co.braredor.sscore;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import uk.co.braredor.sscore.ex.ScoreException;
import uk.co.braredor.sscore.ex.XMLValidationException;

public class SScore {
    private final String title;
    private final List<String> partNames = new ArrayList<>();
    /** For each part, its bars; each bar is its items. */
    private final List<List<Item[]>> parts = new ArrayList<>();

    private SScore(Element root) {
        String t = Item.text(root, "movement-title");
        Element work = Item.child(root, "work");
        if (t.isEmpty() && work != null) {
            t = Item.text(work, "work-title");
        }
        title = t;
        List<String> ids = new ArrayList<>();
        Element partList = Item.child(root, "part-list");
        if (partList != null) {
            for (Element sp : children(partList, "score-part")) {
                ids.add(sp.getAttribute("id"));
                partNames.add(Item.text(sp, "part-name"));
                parts.add(new ArrayList<Item[]>());
            }
        }
        if ("score-partwise".equals(root.getTagName())) {
            for (Element part : children(root, "part")) {
                List<Item[]> bars = bars(ids, part.getAttribute("id"));
                for (Element measure : children(part, "measure")) {
                    bars.add(items(measure));
                }
            }
        } else {
            for (Element measure : children(root, "measure")) {
                for (Element part : children(measure, "part")) {
                    bars(ids, part.getAttribute("id")).add(items(part));
                }
            }
        }
    }

    /** The bar list of the part with that id; a part missing from part-list is added unnamed. */
    private List<Item[]> bars(List<String> ids, String id) {
        int i = ids.indexOf(id);
        if (i < 0) {
            ids.add(id);
            partNames.add("");
            parts.add(new ArrayList<Item[]>());
            i = ids.size() - 1;
        }
        return parts.get(i);
    }

    private static Item[] items(Element bar) {
        List<Item> items = new ArrayList<>();
        for (Node n = bar.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                items.add(new Item((Element) n));
            }
        }
        return items.toArray(new Item[0]);
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(((Element) n).getTagName())) {
                list.add((Element) n);
            }
        }
        return list;
    }

    public static SScore loadXMLFile(File file, LoadOptions options) throws XMLValidationException, ScoreException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                data.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new ScoreException("cannot read " + file + ": " + e.getMessage());
        }
        return loadXMLData(data.toByteArray(), options);
    }

    public static SScore loadXMLData(byte[] data, LoadOptions options) throws XMLValidationException, ScoreException {
        SScore score = new SScore(parse(data, options.checkXml));
        checkLicence(options.key);
        return score;
    }

    /**
     * No valid licence key exists for this stand-in: a missing key and any key given are refused.
     */
    private static void checkLicence(SScoreKey key) throws ScoreException {
        if (key == null) {
            throw new ScoreException("SeeScore licence: no licence key given, the score is not loaded");
        }
        throw new ScoreException("SeeScore licence: the licence key is not valid, the score is not loaded");
    }

    private static Element parse(byte[] data, boolean checkXml) throws ScoreException {
        // Trailing whitespace and block-cipher padding bytes (1..16) after the root element are
        // not part of the document.
        int end = data == null ? 0 : data.length;
        while (end > 0 && data[end - 1] > 0 && data[end - 1] <= ' ') {
            end--;
        }
        if (end == 0) {
            throw invalid(checkXml, "no MusicXML data (empty)");
        }
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The DOCTYPE names the MusicXML DTD on the web; it is not fetched.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            // Errors are thrown, not also printed.
            builder.setErrorHandler(new DefaultHandler());
            doc = builder.parse(new ByteArrayInputStream(data, 0, end));
        } catch (SAXException | IOException | ParserConfigurationException e) {
            throw invalid(checkXml, "not well-formed XML: " + e.getMessage());
        }
        Element root = doc.getDocumentElement();
        String name = root.getTagName();
        if (!"score-partwise".equals(name) && !"score-timewise".equals(name)) {
            throw invalid(checkXml, "not a MusicXML score: root element <" + name + ">");
        }
        return root;
    }

    private static ScoreException invalid(boolean checkXml, String message) {
        return checkXml ? new XMLValidationException(message) : new ScoreException(message);
    }

    public String getTitle() {
        return title;
    }

    public int numParts() {
        return parts.size();
    }

    /** The part's name from part-list, or null when there is no such part. */
    public String getPartNameForPart(int partIndex) {
        return partIndex >= 0 && partIndex < partNames.size() ? partNames.get(partIndex) : null;
    }

    /** The bar count of the longest part. */
    public int numBars() {
        int n = 0;
        for (List<Item[]> bars : parts) {
            n = Math.max(n, bars.size());
        }
        return n;
    }

    public BarGroup getBarContents(int partIndex, int barIndex) throws ScoreException {
        if (partIndex < 0 || partIndex >= parts.size()) {
            throw new ScoreException("no part " + partIndex);
        }
        List<Item[]> bars = parts.get(partIndex);
        if (barIndex < 0 || barIndex >= numBars()) {
            throw new ScoreException("no bar " + barIndex);
        }
        // A part shorter than the longest one has empty bars at its end.
        return new BarGroup(barIndex < bars.size() ? bars.get(barIndex) : new Item[0]);
    }
}
