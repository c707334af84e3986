package unnamed;

/**
 * Every step in apply is a whole-register AND, OR, XOR or AND-NOT. None of them shifts, rotates,
 * branches or indexes. So bit i of each result depends only on bit i of the registers it reads,
 * and the same sequence of operations runs for every state.
 */
final class BitslicePermutation
    implements BlockRound
{
    private CipherState state;

    BitslicePermutation(
        CipherState state)
    {
        // This keeps the caller's CipherState object itself. Every change apply makes is visible
        // through any other reference to it. Two apply calls on the same state must not overlap,
        // because both use its registers as scratch.
        this.state = state;
    }

    // Mixes the state's bitsliced registers in place; the byte arrays are not read or written.
    @Override
    public final void apply(byte[] in, byte[] out)
    {
// Some registers are only read in this method: regDd, regTt, regAb, regHh, regR, regJ, regBF,
// regG, regL, regXx, regAj, regAl and regU. All others are written, many of them several times as
// scratch. Each read therefore sees the nearest earlier assignment, or the value held on entry if
// no assignment comes before it.
state.regBo = state.regDd & ~ state.regTt;

// Single-bit example: with regDd=1 and regTt=0, regBo is 1 and that bit of regBT flips. With
// regTt=1, regBT keeps its bit.
state.regBT = state.regBo ^ state.regBT;

// This regBo value must stay unchanged until the regLl & ~regBo step further down reads it. Any
// write to regBo in between changes that result.
state.regBo = state.regAb | state.regTt;
state.regBo = state.regAZ ^ state.regBo;

state.regAK = state.regTt ^ state.regDd;

state.regBL = state.regAK ^ state.regAb;

state.regAz = state.regAK & ~ state.regAb;

state.regBJ = state.regTt & state.regDd;

state.regBK = state.regBJ & ~ state.regAb;
// X ^ (X & ~Y) equals X & Y, so regBK becomes regBJ & regAb, which is regTt & regDd & regAb.
state.regBK = state.regBJ ^ state.regBK;

state.regCd = state.regAb | state.regBJ;
state.regCd = state.regAZ ^ state.regCd;

state.regBi = state.regAb | state.regBJ;

state.regBa = state.regDd & ~ state.regBJ;

state.regAp = state.regAb | state.regBa;
state.regAp = state.regAZ ^ state.regAp;

state.regCi = state.regBJ & ~ state.regAb;
state.regCi = state.regTt ^ state.regCi;

state.regBz = state.regBJ & ~ state.regAb;
state.regBz = state.regDd ^ state.regBz;

// This reads regIi as it was on entry. regIi is replaced later by regAS ^ regIi, and only the
// steps after that see the new value.
state.regAE = state.regAE & ~ state.regIi;
state.regAE = state.regAV ^ state.regAE;

state.regAu = state.regIi | state.regAu;
state.regAu = state.regAW ^ state.regAu;
state.regAu = state.regYy & ~ state.regAu;
state.regAu = state.regAE ^ state.regAu;

// The form reg = term ^ reg folds a new term into the register's current value. regH gets a second
// fold near the end, built from values that depend on this first one, so the two folds cannot be
// reordered.
state.regH = state.regAu ^ state.regH;

state.regAu = state.regUpperA & state.regIi;
// regC is still the value held on entry here. It is replaced further down by regAP ^ regC, and
// every step from the regBF | regC group onward reads the replacement.
state.regAu = state.regC ^ state.regAu;

state.regBD = state.regAu ^ state.regBD;

state.regAv = state.regBD ^ state.regAv;

state.regAH = state.regAv ^ state.regAH;

state.regZ = state.regAH ^ state.regZ;

state.regAH = state.regR & ~ state.regZ;

state.regAv = state.regZ | state.regR;

state.regBD = state.regZ | state.regR;
// regR ^ (regZ | regR) equals regZ & ~regR. For example, regZ=1 and regR=0 gives 1, and every
// other bit pair gives 0.
state.regBD = state.regR ^ state.regBD;
state.regBD = state.regHh & ~ state.regBD;
state.regBD = state.regBD & ~ state.regJ;

state.regBc = state.regZ | state.regBc;

state.regBn = state.regBn & ~ state.regIi;
state.regBn = state.regBZ ^ state.regBn;

state.regBC = state.regBn ^ state.regBC;

// This is the first of two folds into regAf. The second, near the end, combines with regPp after
// regPp has itself been updated.
state.regAf = state.regBC ^ state.regAf;

state.regBC = state.regAf & state.regPp;

state.regBR = state.regBC ^ state.regBR;
state.regBR = state.regBR | state.regD;
state.regBR = state.regAf ^ state.regBR;

state.regBn = state.regHh & state.regBC;
state.regBn = state.regBC ^ state.regBn;
state.regAY = state.regBn ^ state.regAY;
state.regAY = state.regZ | state.regAY;

state.regBn = state.regPp & ~ state.regBC;
state.regBZ = state.regHh & ~ state.regBn;

state.regAu = state.regHh & ~ state.regBn;
state.regAu = state.regD & ~ state.regAu;

state.regAE = state.regBn ^ state.regHh;

state.regAW = state.regPp & ~ state.regAf;
state.regAW = state.regHh & state.regAW;
state.regAV = state.regD & ~ state.regAW;

state.regBp = state.regAf ^ state.regBp;

state.regAw = state.regBp | state.regD;
state.regAw = state.regZ | state.regAw;
state.regAw = state.regBp ^ state.regAw;
state.regAw = state.regXx | state.regAw;

state.regBp = state.regHh & state.regAf;

state.regAe = state.regBp & ~ state.regD;

state.regBu = state.regAf & ~ state.regPp;
state.regBY = state.regBu ^ state.regBY;
state.regBu = state.regD & state.regBY;
state.regBu = state.regZ | state.regBu;

state.regBI = state.regAf | state.regPp;

state.regAo = state.regBI ^ state.regAo;

state.regAu = state.regAo ^ state.regAu;

state.regAY = state.regAu ^ state.regAY;

state.regAV = state.regBI ^ state.regAV;
state.regAV = state.regAV & ~ state.regZ;

state.regAu = state.regD & ~ state.regAf;

state.regAo = state.regAf ^ state.regPp;

state.regAD = state.regHh & state.regAo;
state.regAD = state.regBn ^ state.regAD;
state.regAD = state.regD & ~ state.regAD;
state.regAD = state.regBp ^ state.regAD;
state.regAD = state.regAD & ~ state.regZ;
state.regAD = state.regAe ^ state.regAD;
state.regAD = state.regXx | state.regAD;
state.regAD = state.regAY ^ state.regAD;

state.regBb = state.regAD ^ state.regBb;

state.regBN = state.regAo ^ state.regBN;
state.regBN = state.regBN ^ state.regD;

state.regBZ = state.regAo ^ state.regBZ;
state.regBZ = state.regBZ & ~ state.regD;
state.regBZ = state.regAE ^ state.regBZ;

state.regBc = state.regBZ ^ state.regBc;

state.regBZ = state.regD & state.regAo;
state.regBZ = state.regAE ^ state.regBZ;
state.regAV = state.regBZ ^ state.regAV;

state.regBZ = state.regHh & state.regAo;
state.regBZ = state.regBC ^ state.regBZ;
state.regBZ = state.regBZ | state.regD;
state.regBZ = state.regBY ^ state.regBZ;

state.regBu = state.regBZ ^ state.regBu;
state.regBu = state.regBu & ~ state.regXx;
state.regBu = state.regBc ^ state.regBu;

state.regA = state.regBu ^ state.regA;

state.regBu = state.regHh & ~ state.regAo;
state.regBu = state.regBI ^ state.regBu;
state.regBu = state.regBu | state.regD;
state.regBu = state.regAW ^ state.regBu;
state.regBu = state.regBu & ~ state.regZ;
state.regBu = state.regBN ^ state.regBu;

state.regAw = state.regBu ^ state.regAw;

state.regO = state.regAw ^ state.regO;

state.regBO = state.regAo ^ state.regBO;

state.regAu = state.regBO ^ state.regAu;
state.regAu = state.regZ | state.regAu;
state.regAu = state.regBR ^ state.regAu;
state.regAu = state.regAu | state.regXx;
state.regAu = state.regAV ^ state.regAu;

state.regKk = state.regAu ^ state.regKk;

state.regAu = state.regG | state.regKk;

state.regAh = state.regBA | state.regAh;
state.regAh = state.regS ^ state.regAh;

state.regWw = state.regAh ^ state.regWw;

state.regAs = state.regAs & state.regWw;
state.regAs = state.regBt ^ state.regAs;

state.regBU = state.regWw & ~ state.regBU;
state.regBU = state.regBs ^ state.regBU;
state.regBU = state.regBU & ~ state.regAI;

state.regBB = state.regWw & ~ state.regBB;
state.regBB = state.regBX ^ state.regBB;

state.regAP = state.regWw & ~ state.regAP;
state.regAP = state.regBk ^ state.regAP;
state.regAP = state.regAI | state.regAP;
state.regAP = state.regAs ^ state.regAP;

state.regLl = state.regAP ^ state.regLl;

state.regAP = state.regLl | state.regAZ;
state.regAP = state.regCb ^ state.regAP;
state.regAP = state.regH & ~ state.regAP;

state.regBL = state.regBL ^ state.regLl;

state.regCb = state.regLl & ~ state.regBQ;
state.regCb = state.regBK ^ state.regCb;

state.regAs = state.regCb & state.regH;
state.regAs = state.regCb ^ state.regAs;
state.regAs = state.regAj & ~ state.regAs;

state.regBi = state.regLl | state.regBi;
state.regBi = state.regAz ^ state.regBi;
state.regBi = state.regH & state.regBi;

state.regCd = state.regCd & ~ state.regLl;
state.regCd = state.regAL ^ state.regCd;
state.regCd = state.regH & ~ state.regCd;

state.regBo = state.regLl & ~ state.regBo;
state.regBo = state.regBQ ^ state.regBo;
state.regCd = state.regBo ^ state.regCd;

state.regCc = state.regCc & ~ state.regLl;
state.regCc = state.regAb ^ state.regCc;

state.regAP = state.regCc ^ state.regAP;
state.regAP = state.regAj & state.regAP;

state.regBK = state.regBK & ~ state.regLl;
state.regBK = state.regBJ ^ state.regBK;
state.regBK = state.regH & ~ state.regBK;
state.regBK = state.regBL ^ state.regBK;

state.regAP = state.regBK ^ state.regAP;

state.regC = state.regAP ^ state.regC;

// regAP, regBK and regCc all start from regBF | regC. Each is then changed along its own path
// (regCd ^ regAP, regY ^ regBK, regBT & ~regCc), so they must stay in separate registers.
state.regAP = state.regBF | state.regC;

state.regBK = state.regBF | state.regC;

state.regBL = state.regBF & ~ state.regC;

state.regCc = state.regBF | state.regC;

state.regBo = state.regC | state.regBF;
// regBF ^ (regC | regBF) reduces to regC & ~regBF.
state.regBo = state.regBF ^ state.regBo;

state.regAZ = state.regLl | state.regAZ;
state.regAZ = state.regBT ^ state.regAZ;

state.regAp = state.regLl | state.regAp;
state.regAp = state.regBQ ^ state.regAp;

state.regBi = state.regAp ^ state.regBi;

state.regAp = state.regV & ~ state.regLl;

state.regBQ = state.regBQ & ~ state.regLl;
state.regBQ = state.regCi ^ state.regBQ;

state.regCi = state.regLl | state.regF;

state.regBT = state.regV & state.regCi;

state.regAL = state.regV & state.regCi;

state.regCi = state.regCi & ~ state.regF;
state.regBT = state.regCi ^ state.regBT;
state.regBT = state.regDd & ~ state.regBT;

state.regCi = state.regV & ~ state.regLl;

state.regCb = state.regV & state.regLl;

state.regBk = state.regF & ~ state.regLl;
state.regAL = state.regBk ^ state.regAL;
state.regAX = state.regAL ^ state.regAX;
state.regAX = state.regAG & state.regAX;

state.regBk = state.regV & state.regBk;
state.regBk = state.regF ^ state.regBk;

state.regAL = state.regLl & state.regF;
state.regCb = state.regAL ^ state.regCb;
state.regCb = state.regDd & ~ state.regCb;
state.regCb = state.regBk ^ state.regCb;

state.regBX = state.regV & state.regAL;
state.regBX = state.regDd & ~ state.regBX;
state.regBX = state.regBq ^ state.regBX;

state.regAX = state.regBX ^ state.regAX;

state.regBX = state.regAX | state.regBr;

state.regAX = state.regBr & state.regAX;

state.regBq = state.regV & ~ state.regAL;
state.regBq = state.regDd & ~ state.regBq;

state.regBs = state.regV & ~ state.regAL;
state.regBs = state.regLl ^ state.regBs;
state.regAS = state.regBs ^ state.regAS;
state.regAS = state.regAG & ~ state.regAS;

state.regCi = state.regAL ^ state.regCi;
state.regBs = state.regDd & state.regCi;
state.regBs = state.regBk ^ state.regBs;
state.regBs = state.regAG & ~ state.regBs;

state.regCi = state.regDd & state.regCi;

state.regAL = state.regF & ~ state.regAL;
state.regAp = state.regAL ^ state.regAp;
state.regCi = state.regAp ^ state.regCi;
state.regCi = state.regAG & ~ state.regCi;
state.regCi = state.regCb ^ state.regCi;

state.regAL = state.regV & ~ state.regAL;
state.regAL = state.regLl ^ state.regAL;
state.regBT = state.regAL ^ state.regBT;
state.regAS = state.regBT ^ state.regAS;

state.regBT = state.regAS | state.regBr;
state.regBT = state.regCi ^ state.regBT;
state.regBT = state.regBT ^ state.regWw;
state.regCc = state.regBT & ~ state.regCc;

state.regAS = state.regBr & state.regAS;
state.regAS = state.regCi ^ state.regAS;
// From here on regIi holds the updated value. Earlier reads of regIi used the value from entry.
state.regIi = state.regAS ^ state.regIi;

state.regAS = state.regBo & ~ state.regIi;

state.regBq = state.regAL ^ state.regBq;
state.regBs = state.regBq ^ state.regBs;
state.regAX = state.regBs ^ state.regAX;
state.regAa = state.regAX ^ state.regAa;

state.regBX = state.regBs ^ state.regBX;
state.regAk = state.regBX ^ state.regAk;
state.regBX = state.regAk & ~ state.regA;

state.regBX = state.regA ^ state.regBX;

state.regBs = state.regAk & state.regA;

state.regAK = state.regLl | state.regAK;

state.regAK = state.regBz ^ state.regAK;
state.regAK = state.regH & ~ state.regAK;

state.regAK = state.regBQ ^ state.regAK;

state.regAs = state.regAK ^ state.regAs;

state.regW = state.regAs ^ state.regW;

state.regAU = state.regLl | state.regAU;
state.regAU = state.regAz ^ state.regAU;
state.regAU = state.regH & ~ state.regAU;
state.regAU = state.regBa ^ state.regAU;
state.regAU = state.regAj & ~ state.regAU;
state.regAU = state.regBi ^ state.regAU;

state.regE = state.regAU ^ state.regE;

state.regAU = state.regE & state.regU;
// regAU is regE & regU, so this is regU & ~regE. regAs below is computed the same way.
state.regBi = state.regU & ~ state.regAU;
state.regBa = state.regE & ~ state.regU;

state.regAz = state.regBa & ~ state.regKk;

state.regAs = state.regU & ~ state.regE;
state.regAK = state.regKk & state.regAs;

state.regBQ = state.regE ^ state.regU;

state.regBz = state.regU | state.regE;
// (regU | regE) & ~regU reduces to regE & ~regU, the same value as regBa.
state.regAX = state.regBz & ~ state.regU;

state.regBJ = state.regLl | state.regBJ;
state.regBJ = state.regBj ^ state.regBJ;
state.regBJ = state.regBJ & state.regH;
state.regBJ = state.regAZ ^ state.regBJ;
state.regBJ = state.regBJ & state.regAj;
state.regBJ = state.regCd ^ state.regBJ;

state.regQ = state.regBJ ^ state.regQ;

state.regBd = state.regWw & ~ state.regBd;
state.regBd = state.regN ^ state.regBd;
state.regBd = state.regAI | state.regBd;

state.regBh = state.regWw & state.regBh;
state.regBh = state.regBg ^ state.regBh;

state.regBU = state.regBh ^ state.regBU;
// This is the first fold into regP. A second fold, regBK ^ regP, comes after regX and regFf have
// changed, and the steps after it read the twice-updated regP.
state.regP = state.regBU ^ state.regP;

state.regBU = state.regP ^ state.regNn;

state.regBh = state.regBU & state.regFf;
state.regBh = state.regBV ^ state.regBh;

state.regAt = state.regBh ^ state.regAt;

state.regBh = state.regP & ~ state.regAj;

state.regBV = state.regAj | state.regBh;
state.regBV = state.regBV & ~ state.regNn;

state.regBg = state.regBh & ~ state.regNn;
// regBh ^ (regBh & ~regNn) reduces to regBh & regNn.
state.regBg = state.regBh ^ state.regBg;
state.regBg = state.regBg & state.regFf;

state.regN = state.regBh ^ state.regNn;
state.regN = state.regFf & state.regN;

state.regBh = state.regNn | state.regBh;

state.regBJ = state.regP ^ state.regAj;

state.regBG = state.regBJ ^ state.regBG;

state.regCd = state.regP & ~ state.regNn;

state.regAq = state.regCd ^ state.regAq;
state.regAq = state.regAq & ~ state.regX;

state.regCd = state.regP & ~ state.regNn;
state.regCd = state.regBJ ^ state.regCd;
state.regCd = state.regCd & state.regFf;
state.regCd = state.regBV ^ state.regCd;

state.regCd = state.regX | state.regCd;

state.regBV = state.regP | state.regAj;

state.regAZ = state.regFf & ~ state.regBV;
state.regAZ = state.regBU ^ state.regAZ;

state.regAB = state.regAZ ^ state.regAB;

state.regBV = state.regNn | state.regBV;
state.regBV = state.regP ^ state.regBV;

state.regAZ = state.regAj & ~ state.regP;
state.regBU = state.regAj & ~ state.regAZ;
state.regBU = state.regNn | state.regBU;
state.regBU = state.regAZ ^ state.regBU;
state.regBU = state.regFf & state.regBU;
state.regBU = state.regBJ ^ state.regBU;

state.regCe = state.regBU ^ state.regCe;

state.regAy = state.regAZ ^ state.regAy;
state.regAy = state.regAy & ~ state.regX;
state.regAy = state.regBg ^ state.regAy;
state.regAy = state.regH & ~ state.regAy;
state.regAy = state.regAB ^ state.regAy;

state.regGg = state.regAy ^ state.regGg;

state.regAy = state.regGg & ~ state.regQ;

state.regAB = state.regGg & ~ state.regAy;

state.regBg = state.regA | state.regGg;

state.regBU = state.regGg & state.regQ;

state.regBJ = state.regBU & state.regA;

state.regBj = state.regQ | state.regGg;

state.regBq = state.regQ & ~ state.regGg;

state.regAL = state.regBq | state.regGg;

state.regCi = state.regQ ^ state.regGg;

state.regCb = state.regA | state.regCi;

state.regAZ = state.regNn | state.regAZ;
state.regN = state.regAZ ^ state.regN;

state.regBM = state.regN ^ state.regBM;
state.regBM = state.regH & state.regBM;
state.regBM = state.regCe ^ state.regBM;

state.regYy = state.regBM ^ state.regYy;

state.regBM = state.regP & state.regAj;

state.regBh = state.regBM ^ state.regBh;
state.regBh = state.regFf | state.regBh;
state.regBh = state.regBy ^ state.regBh;

state.regAQ = state.regBh ^ state.regAQ;
state.regAQ = state.regAQ & state.regH;
state.regAQ = state.regAt ^ state.regAQ;

state.regUpperC = state.regAQ ^ state.regUpperC;

state.regAQ = state.regUpperC | state.regG;
state.regAQ = state.regKk & ~ state.regAQ;

state.regAt = state.regUpperC | state.regKk;

state.regBh = state.regUpperC | state.regG;

state.regBy = state.regG & ~ state.regUpperC;
state.regCe = state.regBy & ~ state.regKk;

state.regBy = state.regBy & ~ state.regKk;

state.regN = state.regG & ~ state.regUpperC;

state.regBM = state.regBM & ~ state.regNn;

state.regAZ = state.regBM & state.regFf;
state.regAZ = state.regBG ^ state.regAZ;

state.regAq = state.regAZ ^ state.regAq;
state.regAq = state.regH & ~ state.regAq;

state.regBM = state.regFf & ~ state.regBM;
state.regBM = state.regBV ^ state.regBM;

state.regCd = state.regBM ^ state.regCd;

state.regAq = state.regCd ^ state.regAq;

state.regAc = state.regAq ^ state.regAc;

state.regAq = state.regAc & ~ state.regA;

state.regBl = state.regWw & ~ state.regBl;
state.regBl = state.regAR ^ state.regBl;

state.regBd = state.regBl ^ state.regBd;

// This is the first fold into regT. regT is folded again with regAP near the end, after regOo has
// been updated.
state.regT = state.regBd ^ state.regT;

state.regBd = state.regD & ~ state.regT;
state.regBd = state.regBE ^ state.regBd;
state.regBd = state.regBd & ~ state.regL;

state.regCg = state.regT | state.regCg;
state.regCg = state.regAN ^ state.regCg;
state.regCg = state.regCg ^ state.regL;

state.regBl = state.regAO & ~ state.regT;
state.regBl = state.regBm ^ state.regBl;

state.regAR = state.regT | state.regAN;
state.regAR = state.regD ^ state.regAR;

state.regBe = state.regAR ^ state.regBe;

state.regAR = state.regJj & ~ state.regT;
state.regAR = state.regAO ^ state.regAR;
state.regAR = state.regAR & state.regL;

state.regCd = state.regT | state.regJj;
state.regCd = state.regAN ^ state.regCd;
state.regCd = state.regL | state.regCd;

state.regBM = state.regT | state.regJj;
state.regBV = state.regBm ^ state.regT;
state.regBV = state.regL & ~ state.regBV;
state.regBV = state.regBM ^ state.regBV;
state.regBV = state.regAf | state.regBV;

state.regBM = state.regD & ~ state.regT;
state.regBM = state.regL | state.regBM;

state.regAZ = state.regBE & ~ state.regT;
// regBE ^ (regBE & ~regT) reduces to regBE & regT.
state.regAZ = state.regBE ^ state.regAZ;

state.regBw = state.regAZ ^ state.regBw;
state.regBw = state.regAf | state.regBw;

state.regBd = state.regAZ ^ state.regBd;
state.regBd = state.regAf | state.regBd;

state.regAR = state.regAZ ^ state.regAR;
state.regAR = state.regAR & ~ state.regAf;
state.regAR = state.regT ^ state.regAR;
state.regAR = state.regUpperB & ~ state.regAR;

state.regCf = state.regAZ ^ state.regCf;

state.regAZ = state.regL | state.regT;
state.regBV = state.regAZ ^ state.regBV;
state.regBV = state.regUpperB & ~ state.regBV;

state.regAZ = state.regBm & ~ state.regT;
state.regAZ = state.regJj ^ state.regAZ;
state.regAZ = state.regAZ & state.regL;
state.regAZ = state.regJj ^ state.regAZ;
state.regAZ = state.regAf | state.regAZ;

state.regBG = state.regT | state.regAN;

state.regBE = state.regBE & ~ state.regT;
state.regBE = state.regAO ^ state.regBE;

state.regAx = state.regBE ^ state.regAx;
state.regAx = state.regAx & ~ state.regAf;
state.regAx = state.regCg ^ state.regAx;

state.regCg = state.regBv & ~ state.regT;
state.regCg = state.regD ^ state.regCg;
state.regCg = state.regCg & state.regL;
state.regCg = state.regBG ^ state.regCg;

state.regBw = state.regCg ^ state.regBw;

state.regBm = state.regBm & ~ state.regT;
state.regBm = state.regAN ^ state.regBm;

state.regAN = state.regL & ~ state.regBm;
state.regAN = state.regBl ^ state.regAN;

state.regAZ = state.regAN ^ state.regAZ;

state.regBV = state.regAZ ^ state.regBV;

state.regQq = state.regBV ^ state.regQq;

state.regBM = state.regBm ^ state.regBM;
state.regBd = state.regBM ^ state.regBd;
state.regAR = state.regBd ^ state.regAR;

state.regMm = state.regAR ^ state.regMm;

state.regCh = state.regT | state.regCh;
state.regCh = state.regBv ^ state.regCh;

state.regCd = state.regCh ^ state.regCd;
state.regCd = state.regCd & ~ state.regAf;

state.regCd = state.regCf ^ state.regCd;
state.regCd = state.regUpperB & ~ state.regCd;
state.regCd = state.regBw ^ state.regCd;

state.regY = state.regCd ^ state.regY;

state.regCd = state.regC | state.regY;

state.regAP = state.regCd ^ state.regAP;

state.regCc = state.regAP ^ state.regCc;
state.regCc = state.regGg & ~ state.regCc;

state.regCd = state.regBF | state.regCd;
state.regCd = state.regBT | state.regCd;

state.regAL = state.regY & state.regAL;
state.regAL = state.regGg ^ state.regAL;

state.regBw = state.regBF | state.regY;

state.regCf = state.regY & state.regBq;

state.regBv = state.regC ^ state.regY;

state.regAR = state.regBT | state.regBv;

state.regBd = state.regBv & ~ state.regBF;
state.regBd = state.regC ^ state.regBd;

state.regBM = state.regBv ^ state.regBF;

state.regBm = state.regBv & ~ state.regBF;

state.regBV = state.regY & state.regGg;
state.regBV = state.regA | state.regBV;
state.regBV = state.regAL ^ state.regBV;

state.regAL = state.regC & ~ state.regY;
state.regAZ = state.regAL & ~ state.regBF;
state.regAZ = state.regAZ & ~ state.regBT;

state.regCd = state.regAL ^ state.regCd;
state.regCd = state.regGg & ~ state.regCd;

state.regAN = state.regAL | state.regY;
state.regBl = state.regAN ^ state.regBF;

state.regAZ = state.regBl ^ state.regAZ;

state.regAL = state.regAL & ~ state.regBT;
state.regAL = state.regAP ^ state.regAL;
state.regAL = state.regGg & state.regAL;
state.regAL = state.regAZ ^ state.regAL;

state.regAZ = state.regY & state.regC;

state.regAP = state.regAZ & ~ state.regBT;
state.regAP = state.regBd ^ state.regAP;
state.regAP = state.regGg & ~ state.regAP;

state.regBl = state.regAZ & ~ state.regBF;
state.regBl = state.regAZ ^ state.regBl;

state.regAR = state.regBl ^ state.regAR;
state.regAR = state.regGg & ~ state.regAR;

state.regBl = state.regBl & ~ state.regBT;
state.regBl = state.regBw ^ state.regBl;
state.regAP = state.regBl ^ state.regAP;

state.regAZ = state.regBT | state.regAZ;
state.regAZ = state.regBM ^ state.regAZ;

state.regCd = state.regAZ ^ state.regCd;

state.regAZ = state.regCi ^ state.regY;

state.regBM = state.regY & ~ state.regBq;
state.regBM = state.regBU ^ state.regBM;

state.regBl = state.regY & state.regBU;
state.regCb = state.regBl ^ state.regCb;

state.regBl = state.regY & ~ state.regBF;

state.regBK = state.regY ^ state.regBK;
state.regBw = state.regBT & ~ state.regBK;
state.regBw = state.regBd ^ state.regBw;
state.regAR = state.regBw ^ state.regAR;

state.regBw = state.regY & ~ state.regCi;
state.regBw = state.regCi ^ state.regBw;

state.regBj = state.regY & ~ state.regBj;
state.regBj = state.regBq ^ state.regBj;

state.regBd = state.regY & ~ state.regC;

state.regCg = state.regY & ~ state.regBd;

state.regBG = state.regBF | state.regCg;
state.regBG = state.regBv ^ state.regBG;

state.regBG = state.regBG & ~ state.regBT;
state.regBG = state.regBK ^ state.regBG;

state.regCc = state.regBG ^ state.regCc;

state.regBm = state.regCg ^ state.regBm;
state.regBl = state.regCg ^ state.regBl;

state.regCg = state.regBd & ~ state.regBF;
// regBd ^ (regBd & ~regBF) reduces to regBd & regBF.
state.regCg = state.regBd ^ state.regCg;

state.regBG = state.regGg & ~ state.regCg;

state.regBK = state.regBF | state.regBd;
state.regBK = state.regBd ^ state.regBK;
state.regBK = state.regBT & ~ state.regBK;
state.regBK = state.regBv ^ state.regBK;
state.regBG = state.regBK ^ state.regBG;

state.regBK = state.regBT | state.regBd;
state.regBK = state.regBl ^ state.regBK;
state.regBK = state.regGg & state.regBK;
state.regBK = state.regCg ^ state.regBK;

state.regBd = state.regBF | state.regBd;
state.regBd = state.regAN ^ state.regBd;
state.regBd = state.regBT | state.regBd;
state.regBd = state.regBm ^ state.regBd;
state.regBd = state.regBd ^ state.regGg;

state.regBm = state.regY & ~ state.regAy;
state.regBm = state.regAB ^ state.regBm;

state.regAN = state.regA | state.regBm;
state.regAN = state.regBj ^ state.regAN;

state.regBm = state.regA | state.regBm;
state.regBm = state.regAy ^ state.regBm;

state.regBj = state.regY & ~ state.regGg;
state.regBj = state.regBq ^ state.regBj;
state.regBj = state.regA | state.regBj;
state.regBj = state.regBM ^ state.regBj;

state.regAB = state.regY & ~ state.regAB;
state.regAB = state.regCi ^ state.regAB;
state.regAB = state.regA | state.regAB;
state.regAB = state.regCf ^ state.regAB;

state.regCf = state.regY & ~ state.regGg;
// regY & ~regGg and regGg share no set bits, so their XOR equals regGg | regY.
state.regCf = state.regGg ^ state.regCf;

state.regCi = state.regCf & ~ state.regA;
state.regCi = state.regY ^ state.regCi;

state.regCf = state.regA | state.regCf;

state.regAy = state.regY & state.regAy;
state.regAy = state.regGg ^ state.regAy;

state.regCf = state.regAy ^ state.regCf;

state.regBM = state.regA | state.regAy;
state.regBM = state.regAZ ^ state.regBM;

state.regBq = state.regY & ~ state.regGg;
state.regBq = state.regA | state.regBq;
state.regBq = state.regBw ^ state.regBq;

state.regBU = state.regY & state.regBU;
state.regBU = state.regQ ^ state.regBU;
state.regBU = state.regA & state.regBU;
state.regBU = state.regAZ ^ state.regBU;

state.regAJ = state.regCh ^ state.regAJ;
state.regAJ = state.regAf | state.regAJ;
state.regAJ = state.regBe ^ state.regAJ;
state.regAJ = state.regAJ & state.regUpperB;
state.regAJ = state.regAx ^ state.regAJ;

state.regSs = state.regAJ ^ state.regSs;

state.regAJ = state.regSs & ~ state.regG;

state.regAx = state.regG & ~ state.regSs;

state.regBe = state.regAx & ~ state.regUpperC;
state.regBe = state.regAx ^ state.regBe;
state.regBe = state.regBe & ~ state.regKk;

state.regAx = state.regAx & ~ state.regUpperC;
state.regAx = state.regAJ ^ state.regAx;

state.regCh = state.regAx & ~ state.regKk;

state.regAx = state.regAx & ~ state.regKk;

state.regAZ = state.regSs ^ state.regG;

state.regBw = state.regAZ & ~ state.regUpperC;

state.regCg = state.regSs & state.regG;

state.regBl = state.regG & ~ state.regCg;
state.regAt = state.regBl ^ state.regAt;

state.regBv = state.regUpperC | state.regBl;

state.regBv = state.regAJ ^ state.regBv;
state.regBv = state.regBv ^ state.regKk;

state.regBh = state.regBl ^ state.regBh;

state.regBE = state.regBh & ~ state.regKk;

state.regAx = state.regBh ^ state.regAx;

state.regN = state.regCg ^ state.regN;

state.regCe = state.regN ^ state.regCe;

state.regAO = state.regCg & ~ state.regUpperC;
state.regAO = state.regAO & ~ state.regKk;
state.regAO = state.regBl ^ state.regAO;

state.regBl = state.regUpperC | state.regCg;

state.regAp = state.regG | state.regSs;

state.regBk = state.regAp & ~ state.regUpperC;

state.regBt = state.regUpperC | state.regAp;
state.regBt = state.regAp ^ state.regBt;
state.regBt = state.regBt ^ state.regKk;

state.regAh = state.regUpperC | state.regAp;
state.regAh = state.regAJ ^ state.regAh;
state.regAu = state.regAh ^ state.regAu;

state.regAh = state.regAp & ~ state.regUpperC;
state.regAh = state.regCg ^ state.regAh;
state.regAh = state.regAh & ~ state.regKk;

state.regAJ = state.regAp & ~ state.regG;

state.regCh = state.regAJ ^ state.regCh;

state.regBw = state.regAJ ^ state.regBw;

state.regBy = state.regBw ^ state.regBy;

state.regBw = state.regKk & ~ state.regBw;
state.regBw = state.regBh ^ state.regBw;

state.regBh = state.regUpperC | state.regAJ;
state.regBh = state.regCg ^ state.regBh;

state.regBE = state.regBh ^ state.regBE;

state.regBk = state.regAJ ^ state.regBk;
state.regBk = state.regKk | state.regBk;
state.regBk = state.regN ^ state.regBk;

state.regAp = state.regUpperC | state.regAp;
state.regAp = state.regAZ ^ state.regAp;
state.regAh = state.regAp ^ state.regAh;

// regAA and regAr have not been written yet in this call, so this step reads the values they held
// on entry. Moving the later assignments to regAr and regAA above this point would change regWw.
state.regWw = state.regAA & state.regWw;

state.regWw = state.regAr ^ state.regWw;

state.regAI = state.regWw | state.regAI;
state.regAI = state.regBB ^ state.regAI;

state.regB = state.regAI ^ state.regB;

state.regAI = state.regR & state.regB;

state.regBB = state.regR & ~ state.regAI;
state.regBB = state.regZ | state.regBB;
state.regBB = state.regHh & state.regBB;

state.regAv = state.regAI ^ state.regAv;
state.regAv = state.regHh & ~ state.regAv;

state.regBD = state.regAv ^ state.regBD;
state.regBD = state.regAl | state.regBD;

state.regAv = state.regAI & ~ state.regZ;
state.regAv = state.regAI ^ state.regAv;

state.regAI = state.regHh & state.regAv;

state.regAv = state.regHh & ~ state.regAv;

// From here regWw is reused as scratch. Its previous value was last needed in the regWw | regAI
// step just above.
state.regWw = state.regB ^ state.regR;

state.regAr = state.regZ | state.regWw;

state.regAA = state.regZ | state.regWw;
state.regAA = state.regWw ^ state.regAA;
state.regAA = state.regHh & ~ state.regAA;

state.regAp = state.regWw & ~ state.regZ;
state.regAp = state.regWw ^ state.regAp;

state.regAI = state.regAp ^ state.regAI;

state.regBB = state.regAp ^ state.regBB;

state.regAH = state.regWw ^ state.regAH;

state.regAA = state.regAH ^ state.regAA;
state.regAA = state.regJ | state.regAA;
state.regAA = state.regBB ^ state.regAA;
state.regAA = state.regAl | state.regAA;

state.regBB = state.regHh & state.regAH;

state.regAH = state.regAH & ~ state.regHh;

state.regWw = state.regZ | state.regWw;
state.regWw = state.regB ^ state.regWw;

state.regAp = state.regB & ~ state.regR;
state.regAp = state.regAp ^ state.regZ;

state.regAH = state.regAp ^ state.regAH;

state.regAZ = state.regZ | state.regB;

state.regAZ = state.regHh & ~ state.regAZ;
state.regAZ = state.regWw ^ state.regAZ;
state.regAZ = state.regAZ & ~ state.regJ;

state.regWw = state.regB | state.regR;

state.regN = state.regHh & state.regWw;
state.regN = state.regAp ^ state.regN;
state.regAZ = state.regN ^ state.regAZ;

// regWw is regB | regR at this point, so this leaves regB & ~regR.
state.regWw = state.regWw & ~ state.regR;
state.regBB = state.regWw ^ state.regBB;
state.regBB = state.regJ | state.regBB;
state.regBB = state.regAI ^ state.regBB;
state.regBB = state.regAl & state.regBB;

state.regAn = state.regB | state.regAn;
state.regAn = state.regAT ^ state.regAn;

state.regAi = state.regAn ^ state.regAi;

state.regAn = state.regMm | state.regAi;

state.regBy = state.regAi & ~ state.regBy;
state.regBy = state.regAx ^ state.regBy;

state.regAt = state.regAi & state.regAt;
state.regAt = state.regBe ^ state.regAt;

state.regAt = state.regAt | state.regAa;

state.regBe = state.regAi & ~ state.regW;

state.regAx = state.regW | state.regBe;

state.regAQ = state.regAi & ~ state.regAQ;
state.regAQ = state.regBE ^ state.regAQ;

state.regBl = state.regAi & ~ state.regBl;
state.regBl = state.regCh ^ state.regBl;

state.regBl = state.regAa | state.regBl;

state.regCh = state.regW | state.regAi;

state.regAO = state.regAi & state.regAO;
state.regAO = state.regBv ^ state.regAO;
state.regAt = state.regAO ^ state.regAt;
// regD changes here. Earlier steps read regD as it was on entry, while the regAf & regD steps at
// the end read this new value.
state.regD = state.regAt ^ state.regD;

state.regAh = state.regAi & ~ state.regAh;
state.regAh = state.regBw ^ state.regAh;
state.regBl = state.regAh ^ state.regBl;
state.regBl = state.regBl ^ state.regR;

state.regAh = state.regAi & state.regW;

state.regBw = state.regW & ~ state.regAi;

state.regAt = state.regMm & ~ state.regBw;

state.regAO = state.regW & ~ state.regBw;

state.regAu = state.regAi & state.regAu;
state.regAu = state.regBt ^ state.regAu;
state.regAu = state.regAa | state.regAu;
state.regAu = state.regAQ ^ state.regAu;
state.regX = state.regAu ^ state.regX;

state.regCe = state.regAi & state.regCe;
state.regCe = state.regBk ^ state.regCe;
state.regCe = state.regCe & ~ state.regAa;
state.regCe = state.regBy ^ state.regCe;
// regF changes here. The reads of regF before this point, in the regLl | regF block, used the
// value from entry.
state.regF = state.regCe ^ state.regF;

state.regCe = state.regAi ^ state.regW;

state.regBx = state.regB | state.regBx;
state.regBx = state.regAC ^ state.regBx;
state.regK = state.regBx ^ state.regK;

state.regBx = state.regB & ~ state.regZ;
state.regBx = state.regR ^ state.regBx;
state.regAv = state.regBx ^ state.regAv;

state.regBx = state.regZ | state.regB;
// regB ^ (regZ | regB) reduces to regZ & ~regB.
state.regBx = state.regB ^ state.regBx;

state.regAC = state.regHh & ~ state.regBx;
state.regAC = state.regAr ^ state.regAC;
state.regAC = state.regJ | state.regAC;

state.regBH = state.regB | state.regBH;
state.regBH = state.regBW ^ state.regBH;
state.regI = state.regBH ^ state.regI;

state.regBV = state.regI & state.regBV;
state.regBV = state.regBm ^ state.regBV;
state.regBV = state.regAk & state.regBV;

state.regCb = state.regI & state.regCb;
state.regCb = state.regAB ^ state.regCb;
state.regCb = state.regCb | state.regAk;

state.regAy = state.regI & state.regAy;
state.regAy = state.regBJ ^ state.regAy;
state.regAy = state.regAk | state.regAy;

state.regBq = state.regI & state.regBq;
state.regBq = state.regAN ^ state.regBq;
state.regBq = state.regBq & ~ state.regAk;

state.regCf = state.regI & state.regCf;
state.regCf = state.regBj ^ state.regCf;
state.regAy = state.regCf ^ state.regAy;
state.regPp = state.regAy ^ state.regPp;

state.regCi = state.regI & ~ state.regCi;
state.regCi = state.regBM ^ state.regCi;
state.regCb = state.regCi ^ state.regCb;
state.regUpperB = state.regCb ^ state.regUpperB;

state.regCb = state.regF & ~ state.regUpperB;

// This reduces to regF & regUpperB, using the regUpperB updated just above.
state.regCb = state.regF ^ state.regCb;

state.regBM = state.regUpperB | state.regF;

state.regAy = state.regF ^ state.regUpperB;

state.regCf = state.regF & ~ state.regUpperB;

state.regBV = state.regCi ^ state.regBV;
state.regFf = state.regBV ^ state.regFf;

state.regBg = state.regI & state.regBg;
state.regBg = state.regBU ^ state.regBg;

state.regBq = state.regBg ^ state.regBq;

state.regAG = state.regBq ^ state.regAG;

state.regBq = state.regF | state.regAG;

state.regBg = state.regF & ~ state.regAG;

state.regAm = state.regAm & ~ state.regB;
state.regAm = state.regBP ^ state.regAm;

state.regAg = state.regAm ^ state.regAg;

state.regAm = state.regQq & state.regAg;

state.regBP = state.regIi ^ state.regAg;

state.regBU = state.regQq & state.regBP;

state.regBV = state.regIi & ~ state.regAg;

state.regCi = state.regAg | state.regBV;

state.regBj = state.regIi | state.regAg;

state.regAN = state.regAg & ~ state.regIi;

state.regBJ = state.regAg & ~ state.regAN;

state.regAB = state.regYy & ~ state.regAN;

state.regBm = state.regB & ~ state.regZ;

state.regBH = state.regBm & ~ state.regHh;
state.regBH = state.regJ | state.regBH;
state.regBH = state.regAH ^ state.regBH;

state.regBD = state.regBH ^ state.regBD;

state.regOo = state.regBD ^ state.regOo;

state.regBK = state.regOo & ~ state.regBK;
state.regBK = state.regBG ^ state.regBK;

state.regP = state.regBK ^ state.regP;

state.regBK = state.regP & ~ state.regX;

state.regBG = state.regFf | state.regP;

state.regBD = state.regP & state.regX;

state.regAL = state.regOo & ~ state.regAL;
state.regAL = state.regCc ^ state.regAL;
state.regAL = state.regAL ^ state.regB;

state.regCc = state.regAL & state.regBl;

state.regAR = state.regOo & ~ state.regAR;
state.regAR = state.regBd ^ state.regAR;
// This is the second fold into regLl. The block below that combines regV, regBP and regBy reads
// this value.
state.regLl = state.regAR ^ state.regLl;

state.regAR = state.regLl & ~ state.regF;

state.regBd = state.regF | state.regLl;

state.regAP = state.regOo & state.regAP;
state.regAP = state.regCd ^ state.regAP;
state.regT = state.regAP ^ state.regT;

state.regAP = state.regT & ~ state.regUpperB;

state.regCd = state.regUpperB | state.regT;

state.regBm = state.regHh & state.regBm;
state.regBm = state.regBx ^ state.regBm;
state.regBm = state.regJ | state.regBm;
state.regBm = state.regAv ^ state.regBm;

state.regBB = state.regBm ^ state.regBB;
// regUpperA is replaced here. Its only earlier read, regUpperA & regIi near the top, saw the value
// from entry.
state.regUpperA = state.regBB ^ state.regUpperA;

state.regBB = state.regUpperA & ~ state.regBj;
state.regBB = state.regQq & state.regBB;

state.regAv = state.regUpperA & ~ state.regAg;
state.regAv = state.regQq | state.regAv;

state.regBj = state.regBj ^ state.regUpperA;
state.regBB = state.regBj ^ state.regBB;

state.regBx = state.regUpperA & state.regIi;
state.regBx = state.regAg ^ state.regBx;
state.regBx = state.regQq & state.regBx;

state.regBH = state.regUpperA & ~ state.regAN;
state.regBH = state.regBV ^ state.regBH;
state.regAH = state.regQq & state.regBH;
state.regAH = state.regBJ ^ state.regAH;

state.regBW = state.regUpperA & state.regCi;
state.regBW = state.regIi ^ state.regBW;
state.regAm = state.regBW ^ state.regAm;
state.regAm = state.regYy & state.regAm;

state.regBW = state.regBF | state.regUpperA;

state.regAr = state.regC | state.regBW;

state.regBW = state.regC | state.regBW;
// With regBW equal to regBF | regUpperA, this gives (regC | regBF) & ~regUpperA.
state.regBW = state.regUpperA ^ state.regBW;

state.regBy = state.regUpperA & ~ state.regIi;
state.regBy = state.regBP ^ state.regBy;
state.regBk = state.regQq & state.regBy;

state.regBy = state.regBy & ~ state.regQq;

state.regAu = state.regUpperA & ~ state.regBJ;
state.regAu = state.regAg ^ state.regAu;

state.regAQ = state.regUpperA & state.regBF;

state.regBt = state.regAQ & ~ state.regIi;
state.regBt = state.regBo ^ state.regBt;
state.regBt = state.regBt & ~ state.regBb;

state.regBv = state.regAQ & ~ state.regC;

state.regBE = state.regAQ ^ state.regC;
state.regBE = state.regBE | state.regIi;
state.regBE = state.regAQ ^ state.regBE;
state.regBE = state.regBb | state.regBE;

state.regAT = state.regUpperA & ~ state.regAN;
// regUpperA & ~regAN and regAN share no set bits, so this equals regAN | regUpperA.
state.regAT = state.regAN ^ state.regAT;
state.regAT = state.regAT & ~ state.regQq;
state.regAT = state.regBH ^ state.regAT;
state.regAB = state.regAT ^ state.regAB;

state.regAT = state.regBF ^ state.regUpperA;
state.regAr = state.regAT ^ state.regAr;

state.regBH = state.regIi & state.regAr;
state.regBH = state.regBb | state.regBH;

state.regAr = state.regIi & ~ state.regAr;

state.regAI = state.regC | state.regAT;

state.regWw = state.regAI | state.regIi;
state.regWw = state.regBW ^ state.regWw;
state.regBE = state.regWw ^ state.regBE;

state.regBE = state.regK & state.regBE;

state.regAI = state.regAI & ~ state.regIi;

state.regWw = state.regUpperA & ~ state.regBF;
state.regAS = state.regWw ^ state.regAS;

state.regAS = state.regAS & ~ state.regBb;

state.regBW = state.regWw ^ state.regC;

state.regWw = state.regUpperA & ~ state.regWw;
state.regWw = state.regC | state.regWw;
state.regWw = state.regAQ ^ state.regWw;
state.regWw = state.regIi & ~ state.regWw;
state.regWw = state.regAT ^ state.regWw;

state.regN = state.regUpperA & state.regAN;
state.regN = state.regAN ^ state.regN;
state.regN = state.regQq & ~ state.regN;
state.regN = state.regBj ^ state.regN;
state.regAm = state.regN ^ state.regAm;

state.regN = state.regUpperA & ~ state.regIi;
state.regN = state.regAg ^ state.regN;
state.regBy = state.regN ^ state.regBy;
state.regBy = state.regYy & ~ state.regBy;

state.regBj = state.regQq & ~ state.regN;
state.regBj = state.regAu ^ state.regBj;
state.regBj = state.regYy & state.regBj;

state.regAu = state.regUpperA & ~ state.regBP;
// The same identity applies: the result is regBP | regUpperA.
state.regAu = state.regBP ^ state.regAu;

state.regBU = state.regAu ^ state.regBU;
state.regBU = state.regYy & ~ state.regBU;

state.regBU = state.regAH ^ state.regBU;
state.regBU = state.regE | state.regBU;

state.regAu = state.regQq & ~ state.regAu;

state.regAH = state.regUpperA & ~ state.regBV;
state.regAH = state.regBP ^ state.regAH;
state.regAH = state.regQq | state.regAH;

state.regAH = state.regN ^ state.regAH;

state.regBj = state.regAH ^ state.regBj;

state.regBU = state.regBj ^ state.regBU;

// This is the second fold into regH. The regH & regBG step right after it reads the new value.
state.regH = state.regBU ^ state.regH;

state.regBG = state.regH & state.regBG;

state.regBU = state.regUpperA & ~ state.regIi;
state.regBU = state.regBJ ^ state.regBU;

state.regBJ = state.regQq & ~ state.regBU;
// regBU ^ (regQq & ~regBU) reduces to regBU | regQq.
state.regBJ = state.regBU ^ state.regBJ;

state.regBU = state.regUpperA & state.regAg;
state.regBU = state.regBP ^ state.regBU;

state.regBP = state.regQq & state.regBU;
state.regBP = state.regIi ^ state.regBP;
state.regBP = state.regYy & state.regBP;
state.regBP = state.regBx ^ state.regBP;
state.regBP = state.regE | state.regBP;

state.regAv = state.regBU ^ state.regAv;

state.regBy = state.regAv ^ state.regBy;
state.regBP = state.regBy ^ state.regBP;

state.regV = state.regBP ^ state.regV;

state.regBP = state.regLl & ~ state.regV;

// regBP is regLl & ~regV, so this leaves regLl & regV.
state.regBy = state.regLl & ~ state.regBP;
state.regBd = state.regBP ^ state.regBd;

state.regBd = state.regBd & ~ state.regAG;
state.regBd = state.regV ^ state.regBd;

state.regAv = state.regF | state.regBP;
state.regAv = state.regLl ^ state.regAv;
state.regAv = state.regAG | state.regAv;

state.regBU = state.regF | state.regBP;

state.regBx = state.regBP & ~ state.regF;

state.regBj = state.regV & ~ state.regLl;

state.regAH = state.regF | state.regBj;

state.regN = state.regF | state.regBj;
state.regN = state.regBy ^ state.regN;

state.regBy = state.regLl | state.regBj;
state.regAH = state.regBy ^ state.regAH;
state.regAH = state.regAG | state.regAH;

state.regBy = state.regBy & ~ state.regF;
state.regBy = state.regV ^ state.regBy;
state.regAH = state.regBy ^ state.regAH;

state.regBj = state.regBj & ~ state.regF;
state.regBj = state.regBP ^ state.regBj;
state.regBg = state.regBj ^ state.regBg;

state.regBj = state.regLl | state.regV;
state.regAR = state.regBj ^ state.regAR;

state.regBj = state.regAG & ~ state.regAR;
state.regBj = state.regV ^ state.regBj;

state.regAv = state.regAR ^ state.regAv;

state.regAR = state.regV ^ state.regF;

state.regBP = state.regAR | state.regAG;
state.regBP = state.regBx ^ state.regBP;

state.regAR = state.regAR | state.regAG;
state.regAR = state.regN ^ state.regAR;

state.regN = state.regV ^ state.regLl;
state.regBU = state.regN ^ state.regBU;

state.regBq = state.regBU ^ state.regBq;

state.regBU = state.regUpperA & state.regCi;

state.regAu = state.regBU ^ state.regAu;

state.regAu = state.regYy & state.regAu;
state.regAu = state.regBB ^ state.regAu;
state.regAu = state.regAu & ~ state.regE;

state.regAu = state.regAB ^ state.regAu;

state.regAf = state.regAu ^ state.regAf;

// The values written from here to the end of the method are not read again in this method. These
// are regAu, regAB, regBB, regBU, regN, regBx and regBy. They remain in the state when apply
// returns.
state.regAu = state.regAf & ~ state.regPp;

state.regAB = state.regAf & ~ state.regPp;

// regBB, regBU and regBy below all receive the same regAf & regPp value.
state.regBB = state.regAf & state.regPp;

state.regBU = state.regAf & state.regPp;

state.regN = state.regAf & state.regD;

state.regBx = state.regPp ^ state.regAf;
state.regBx = state.regD & state.regBx;

state.regBy = state.regAf & state.regPp;

state.regCi = state.regUpperA & state.regCi;
state.regCi = state.regBV ^ state.regCi;
state.regBk = state.regCi ^ state.regBk;
state.regBk = state.regYy & ~ state.regBk;
state.regBk = state.regBJ ^ state.regBk;
state.regBk = state.regBk & ~ state.regE;
state.regBk = state.regAm ^ state.regBk;
state.regVv = state.regBk ^ state.regVv;

state.regBk = state.regBF & ~ state.regUpperA;
// (regBF & ~regUpperA) | regUpperA reduces to regBF | regUpperA.
state.regAm = state.regBk | state.regUpperA;

state.regBJ = state.regAm & ~ state.regC;
state.regBJ = state.regBF ^ state.regBJ;

state.regAI = state.regBJ ^ state.regAI;

state.regBH = state.regAI ^ state.regBH;

state.regBE = state.regBH ^ state.regBE;
// regZ here is the value produced by the early fold regAH ^ regZ.
state.regBE = state.regBE ^ state.regZ;

state.regBH = state.regBl | state.regBE;

state.regAI = state.regBE & ~ state.regBl;

state.regCi = state.regBl | state.regBE;

state.regBV = state.regBE & ~ state.regBl;

state.regAr = state.regBJ ^ state.regAr;

state.regAm = state.regAm & ~ state.regC;
state.regAm = state.regAm & ~ state.regIi;

state.regAm = state.regBv ^ state.regAm;
state.regAm = state.regK & ~ state.regAm;

state.regBL = state.regBk ^ state.regBL;
state.regBL = state.regBL | state.regIi;
state.regBL = state.regC ^ state.regBL;
state.regBL = state.regBb | state.regBL;

state.regBv = state.regC | state.regBk;
state.regBv = state.regBF ^ state.regBv;
state.regAN = state.regIi & state.regBv;
state.regAN = state.regBW ^ state.regAN;
state.regAN = state.regAN & ~ state.regBb;
state.regAN = state.regWw ^ state.regAN;

state.regBv = state.regBv & ~ state.regIi;
state.regBv = state.regAT ^ state.regBv;
state.regBL = state.regBv ^ state.regBL;

state.regBv = state.regBk & ~ state.regC;
// regBk ^ (regBk & ~regC) reduces to regBk & regC.
state.regBv = state.regBk ^ state.regBv;
state.regBv = state.regIi & state.regBv;
state.regBv = state.regBo ^ state.regBv;
state.regBt = state.regBv ^ state.regBt;

state.regBt = state.regK & ~ state.regBt;
state.regBt = state.regAN ^ state.regBt;
// regNn is assigned only here. All earlier reads of regNn saw the value from entry, and the
// closing steps read the new one.
state.regNn = state.regBt ^ state.regNn;

state.regBt = state.regNn & ~ state.regFf;

state.regAN = state.regFf ^ state.regNn;

state.regBv = state.regNn & ~ state.regFf;

state.regBo = state.regNn & state.regFf;

state.regWw = state.regNn & state.regFf;

state.regAp = state.regC | state.regBk;
state.regAp = state.regAT ^ state.regAp;
    }
}
