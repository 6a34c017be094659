/*
 * Splits a string into search tokens and gives common Chinese characters an upper-case pinyin
 * reading. get walks the input once: runs of ASCII letters and digits are buffered and flushed as
 * one LATIN token, and every other char becomes its own token, PINYIN if pinyin finds a reading
 * and UNKNOWN otherwise. pinyin encodes the char as GBK, keeps only codes in the level-1 range and
 * binary-searches the boundary codes the constructor builds. getInstance creates the one shared
 * instance lazily.
 */
package com.telvimex.market.order.tool;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Turns text into tokens for pinyin search. Hanzi of GB2312 level 1 (the 3755 common characters)
 * become PINYIN tokens; ASCII letters and digits are grouped into LATIN tokens; anything else is
 * an UNKNOWN token that keeps its text.
 * <p>
 * GB2312 level 1 is ordered by pinyin, so each syllable starts at the code of its first character
 * (BOUNDARIES) and a character reads as the syllable of the last boundary at or before it.
 */
public class HanziToPinyin {

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        /** The original text. */
        public String source;
        /** The pinyin (upper case) for PINYIN tokens, else the source. */
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    /**
     * Entry i is the reading of every character from boundary i up to the one before boundary i+1,
     * so this list and BOUNDARIES must have the same length and the same order.
     */
    private static final String SYLLABLES = "a ai an ang ao ba bai ban bang bao bei ben beng bi bian biao bie bin bing bo bu ca cai can cang "
            + "cao ce ceng cha chai chan chang chao che chen cheng chi chong chou chu chuai chuan chuang chui "
            + "chun chuo ci cong cou cu cuan cui cun cuo da dai dan dang dao de deng di dian diao die ding diu "
            + "dong dou du duan dui dun duo e en er fa fan fang fei fen feng fo fou fu ga gai gan gang gao ge "
            + "gei gen geng gong gou gu gua guai guan guang gui gun guo ha hai han hang hao he hei hen heng "
            + "hong hou hu hua huai huan huang hui hun huo ji jia jian jiang jiao jie jin jing jiong jiu ju "
            + "juan jue jun ka kai kan kang kao ke ken keng kong kou ku kua kuai kuan kuang kui kun kuo la lai "
            + "lan lang lao le lei leng li lia lian liang liao lie lin ling liu long lou lu luan lue lun luo "
            + "ma mai man mang mao me mei men meng mi mian miao mie min ming miu mo mou mu na nai nan nang nao "
            + "ne nei nen neng ni nian niang niao nie nin ning niu nong nu nuan nue nuo o ou pa pai pan pang "
            + "pao pei pen peng pi pian piao pie pin ping po pou pu qi qia qian qiang qiao qie qin qing qiong "
            + "qiu qu quan que qun ran rang rao re ren reng ri rong rou ru ruan rui run ruo sa sai san sang "
            + "sao se sen seng sha shai shan shang shao she shen sheng shi shou shu shua shuai shuan shuang "
            + "shui shun shuo si song sou su suan sui sun suo ta tai tan tang tao te teng ti tian tiao tie "
            + "ting tong tou tu tuan tui tun tuo wa wai wan wang wei wen weng wo wu xi xia xian xiang xiao xie "
            + "xin xing xiong xiu xu xuan xue xun ya yan yang yao ye yi yin ying yo yong you yu yuan yue yun "
            + "za zai zan zang zao ze zei zen zeng zha zhai zhan zhang zhao zhe zhen zheng zhi zhong zhou zhu "
            + "zhua zhuai zhuan zhuang zhui zhun zhuo zi zong zou zu zuan zui zun zuo";

    /**
     * The binary search in pinyin needs the GBK codes of these characters to be in ascending
     * order.
     */
    private static final String BOUNDARIES = "啊埃鞍肮凹芭白斑邦苞杯奔崩逼鞭标鳖彬兵玻捕擦猜餐苍操厕层插拆搀昌超车郴撑吃充抽初"
            + "揣川疮吹春戳疵聪凑粗蹿摧村磋搭呆耽当刀德蹬堤颠碉跌丁丢东兜督端堆墩掇蛾恩而发藩坊"
            + "菲芬丰佛否夫噶该干冈篙哥给根耕工钩辜刮乖棺光瑰辊锅哈骸酣夯壕呵嘿痕哼轰喉呼花槐欢"
            + "荒灰荤豁击嘉歼僵蕉揭巾荆炯揪鞠捐撅均喀开刊康考坷肯坑空抠枯夸块宽匡亏坤括垃莱蓝琅"
            + "捞勒雷棱厘俩联粮撩列琳玲溜龙楼芦峦掠抡萝妈埋瞒芒猫么玫门萌眯棉苗蔑民明谬摸谋拇拿"
            + "氖南囊挠呢馁嫩能妮蔫娘鸟捏您柠牛脓奴暖虐挪哦欧啪拍攀乓抛呸喷砰坯篇飘撇拼乒坡剖扑"
            + "期掐牵枪橇切钦青琼秋趋圈缺裙然瓤饶惹壬扔日戎揉茹软蕊闰若撒腮三桑搔瑟森僧莎筛珊墒"
            + "梢奢砷声师收蔬刷摔栓霜谁吮说斯松搜苏酸虽孙蓑塌胎坍汤掏特藤梯天挑贴厅通偷凸湍推吞"
            + "拖挖歪豌汪威瘟嗡挝巫昔瞎掀相萧楔薪星兄休墟轩靴勋压焉殃邀椰一茵英哟拥幽迂鸳曰耘匝"
            + "栽咱赃遭责贼怎增扎摘瞻樟招遮珍蒸芝中舟珠抓拽专桩椎谆捉兹鬃邹租钻嘴尊昨";

    /**
     * Inclusive code range accepted by pinyin; anything outside it, including the -1 from gbCode,
     * gets no reading.
     */
    private static final int LEVEL1_FIRST = 0xB0A1;
    private static final int LEVEL1_LAST = 0xD7F9;

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile HanziToPinyin sInstance;

    /**
     * Field initializers run before the constructor body, so the charset is ready when the
     * constructor calls gbCode.
     */
    private final Charset mGbk = Charset.forName("GBK");
    private final String[] mSyllables = SYLLABLES.toUpperCase().split(" ");
    /**
     * GBK code of each boundary character, filled in the constructor and index-aligned with
     * mSyllables.
     */
    private final int[] mCodes = new int[BOUNDARIES.length()];

    private HanziToPinyin() {
        for (int i = 0; i < mCodes.length; i++) {
            mCodes[i] = gbCode(BOUNDARIES.charAt(i));
        }
    }

    /**
     * The check outside the lock skips synchronization once the instance exists; the check inside
     * it stops two threads that both saw null from each building one.
     */
    public static HanziToPinyin getInstance() {
        if (sInstance == null) {
            synchronized (HanziToPinyin.class) {
                if (sInstance == null) {
                    sInstance = new HanziToPinyin();
                }
            }
        }
        return sInstance;
    }

    /**
     * Example: "ab1 c" gives LATIN "ab1", UNKNOWN " " and LATIN "c"; null input gives an empty
     * list.
     */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Only ASCII letters and digits join a LATIN run; the c < 128 test keeps non-ASCII
            // letters, such as Hanzi, out of it.
            if (c < 128 && Character.isLetterOrDigit(c)) {
                latin.append(c);
                continue;
            }
            // Flushing the pending run first keeps the tokens in input order.
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            String source = String.valueOf(c);
            String pinyin = pinyin(c);
            tokens.add(pinyin != null ? new Token(Token.PINYIN, source, pinyin) : new Token(Token.UNKNOWN, source, source));
        }
        // A run that reaches the end of the input has no following char to flush it.
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    private String pinyin(char c) {
        // get sends ASCII punctuation and spaces here, and they never have a reading.
        if (c < 128) {
            return null;
        }
        int code = gbCode(c);
        if (code < LEVEL1_FIRST || code > LEVEL1_LAST) {
            return null;
        }
        // On an exact hit, i is the boundary's index. Otherwise binarySearch returns -(insertion
        // point) - 1, and -i - 2 is the index of the last boundary below code. Example: an
        // insertion point of 5 gives i = -6, and -(-6) - 2 = 4. This needs mCodes[0] to be no
        // greater than any accepted code, or the index would be -1.
        int i = Arrays.binarySearch(mCodes, code);
        return mSyllables[i >= 0 ? i : -i - 2];
    }

    private int gbCode(char c) {
        byte[] b = String.valueOf(c).getBytes(mGbk);
        // Joins the two GBK bytes big-endian, masking with 0xFF because Java bytes are signed;
        // bytes 0xB0 and 0xA1 give 0xB0A1. Any other length, such as a one-byte ASCII encoding,
        // gives -1.
        return b.length == 2 ? (b[0] & 0xFF) << 8 | (b[1] & 0xFF) : -1;
    }
}
